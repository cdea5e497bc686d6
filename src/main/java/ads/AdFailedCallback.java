package ads;

import adsdk.AdError;
import adsdk.FullScreenContentCallback;

/**
 * Ignores the reported ad error.
 */
public final class AdFailedCallback extends FullScreenContentCallback {

    /**
     * Show failures are swallowed, with no logging and no fallback navigation.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

}
