/*
 * Checks that BackPressedDispatcher runs the newest enabled handler whose owner is alive, and
 * calls its fallback only when no handler runs. A real MainActivity on the about screen supplies
 * the owner and the fragment that the enabled handler acts on.
 */
package back;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;

import callbacks.BackPressedHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackPressedDispatcherTest {
    @Test
    public void newestEnabledHandlerRunsElseTheFallback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_about);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = main.getSupportFragmentManager();
        // A one-element array lets the lambda count fallback calls.
        int[] fallbacks = {0};
        BackPressedDispatcher dispatcher = new BackPressedDispatcher(() -> fallbacks[0]++);
        BackPressedHandler aboutBack = new BackPressedHandler(1, fragments.findFragmentById(R.id.container), true);
        dispatcher.addCallback(main, aboutBack);
        // Were these two run, their null targets would throw.
        dispatcher.addCallback(main, new BackPressedHandler(2, null, false));
        MainActivity gone = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        // This owner is already destroyed, so its handler is passed over even though it is enabled
        // and the newest.
        dispatcher.addCallback(gone, new BackPressedHandler(3, null, true));

        dispatcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the about screen returns to home without the fallback.
        assertTrue(fragments.findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(0, fallbacks[0]);

        aboutBack.setEnabled(false);
        // With the only live enabled handler disabled, the fallback runs once.
        dispatcher.onBackPressed();
        assertEquals(1, fallbacks[0]);
    }
}
