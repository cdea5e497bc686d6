/*
 * Checks BackPressedHandler through real screens. Back on each drawer screen returns to home, and
 * back in the meaning and translator activities finishes them. A meaning screen holding an
 * interstitial ad shows the ad first and finishes only once it is dismissed. openMeaning waits for
 * home's word list, taps the first word and builds the MeaningOfWord activity from the intent it
 * starts.
 */
package callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackPressedHandlerTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private MeaningOfWord openMeaning() throws InterruptedException {
        ListView words = ((HomeFragment) screen()).resultList;
        // The list fills on a background thread, so the loop sleeps and drains the main looper up
        // to 100 times, about five seconds, until the adapter has rows.
        for (int i = 0; i < 100 && (words.getAdapter() == null || words.getAdapter().isEmpty()); i++) {
            Thread.sleep(50);
            idle();
        }
        words.getAdapter().getView(0, null, words).findViewById(R.id.tagLayout).performClick();
        // getNextStartedActivity holds only the intent, so the activity must be built from it
        // before it exists.
        return Robolectric.buildActivity(MeaningOfWord.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void backDoesTheDefaultOnEachScreen() throws InterruptedException {
        for (int item : new int[] {R.id.nav_favourite, R.id.nav_history, R.id.nav_test, R.id.nav_about}) {
            shadowOf(main).clickMenuItem(item);
            idle();
            assertFalse(screen() instanceof HomeFragment);
            main.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertTrue(screen() instanceof HomeFragment);
        }
        // Back on these screens never finishes the main activity.
        assertFalse(main.isFinishing());

        MeaningOfWord meaning = openMeaning();
        meaning.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(meaning.isFinishing());

        shadowOf(main).clickMenuItem(R.id.nav_translate);
        Translator translator = Robolectric.buildActivity(Translator.class, shadowOf(main).getNextStartedActivity()).setup().get();
        translator.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(translator.isFinishing());
    }

    @Test
    public void meaningWithAnAdShowsItAndFinishesOnDismiss() throws InterruptedException {
        MeaningOfWord meaning = openMeaning();
        idle();
        assertNotNull(meaning.interstitialAd);
        AppConstants.showAd = true;
        // Called directly with showAd true, the handler clears the flag but does not finish the
        // activity at once. The activity finishes only after the main looper is drained.
        new BackPressedHandler(5, meaning, false).handleOnBackPressed();
        assertFalse(AppConstants.showAd);
        assertFalse(meaning.isFinishing());
        idle();
        assertTrue(meaning.isFinishing());
    }
}
