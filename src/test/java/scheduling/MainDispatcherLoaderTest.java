/*
 * Checks that the main dispatcher posts its block to the main looper rather than running it at
 * once: nothing has run until the paused looper is idled, and the block then ran on the looper's
 * own thread.
 */
package scheduling;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherLoaderTest {
    @Test
    public void dispatchesOnMainLooper() {
        // A one-slot array lets the lambda record the thread it ran on.
        Thread[] ran = new Thread[1];
        MainDispatcherLoader.mainDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = Thread.currentThread());
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
    }
}
