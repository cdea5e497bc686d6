/*
 * Robolectric tests of AdDismissCallback of kind 3 on the history screen and of kind 6 on the
 * Translator activity.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;
import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDismissCallbackTest {
    @Test
    public void dismissingTheHistoryAdDropsItAndGoesBackHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer click only queues the fragment transaction; idling the main looper commits it
        // before the container is read.
        shadowOf(activity).clickMenuItem(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        history.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(3, history));
        // show only posts the dismissal to the main looper, so the callback runs during the idle
        // that follows.
        history.interstitialAd.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // After dismissal the fragment's ad is cleared, the back stack is empty and HomeFragment
        // fills the container.
        assertNull(history.interstitialAd);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void dismissingTheTranslatorAdFinishesIt() {
        Translator translator = Robolectric.buildActivity(Translator.class).setup().get();
        // Called directly with no ad shown; kind 6 must only finish the activity.
        new AdDismissCallback(6, translator).onAdDismissedFullScreenContent();
        assertTrue(translator.isFinishing());
    }
}
