package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/*
 * Listener handed to the Mobile Ads initialization; its handlers do nothing.
 */
public final class AdEventHandler implements OnInitializationCompleteListener {
    public final int code;

    public AdEventHandler(int code) {
        this.code = code;
    }

    /**
     * code is ignored, so every event is a no-op.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }

    private final void onAdOpened(InitializationStatus event) {

    }

    private final void onAdClosed(InitializationStatus event) {

    }
}
