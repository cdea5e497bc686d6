/*
 * Full-screen ad callback that overrides only the show-failure event, leaving other events to the
 * base class.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ignores the reported ad error.
 */
public final class AdFailedCallback extends FullScreenContentCallback {

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

}
