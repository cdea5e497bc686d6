package ads;

import adstatus.AdEvent;

/*
 * Listener handed to the Mobile Ads initialization; its handlers do nothing.
 */
public final class AdEventHandler {
    public final int code;

    public AdEventHandler(int code) {
        this.code = code;
    }

    /**
     * code is read and ignored, so every event is a no-op.
     */
    public final void handleAdEvent(AdEvent event) {
        int code = this.code;
    }

    private final void onAdOpened(AdEvent event) {

    }

    private final void onAdClosed(AdEvent event) {

    }
}
