// Stand-in of the Google Mobile Ads SDK (not served by any registry): no real ads are served.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
