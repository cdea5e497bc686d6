// Stand-in of the Google Mobile Ads SDK (not served by any registry): no real ads are served.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in plays no media. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
