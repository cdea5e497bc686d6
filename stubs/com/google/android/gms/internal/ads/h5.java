// Stand-in for a Google Mobile Ads SDK internal class (not served): the ad data an ad page task
// waits for. Its signal source b gives the signals, and d adds them to the ad page URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class h5 {
    public interface Signals {
        String e(Context context) throws i5;
    }

    public final Signals b;

    public h5(Signals b) {
        this.b = b;
    }

    public static Uri d(Uri uri, Object signals) throws i5 {
        if (signals == null) {
            throw new i5("no ad signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", (String) signals).build();
    }
}
