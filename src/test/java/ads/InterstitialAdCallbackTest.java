/*
 * Robolectric test that the favourites screen keeps a loaded interstitial, and that
 * InterstitialAdCallback of kind 1 drops it when a load fails.
 */
package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdCallbackTest {
    @Test
    public void favouritesKeepsTheLoadedAdAndDropsItWhenALoadFails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_favourite);
        // Idling commits the fragment and runs the posted load, so the ad is set when the next
        // assertion checks it.
        shadowOf(Looper.getMainLooper()).idle();
        FavFragment fav = (FavFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fav.interstitialAd);

        // Only the failure itself is checked; no assertion reads the error's code, message or
        // domain.
        new InterstitialAdCallback(1, fav).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertNull(fav.interstitialAd);
    }
}
