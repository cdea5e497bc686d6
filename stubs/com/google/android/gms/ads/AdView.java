// Stand-in of the Google Mobile Ads SDK (not served by any registry): no real ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A banner load shows nothing: the stand-in has no ad to show. */
    public void loadAd(AdRequest request) {
    }
}
