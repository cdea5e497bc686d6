/*
 * Checks when ObserverWrapper instances count as equal, and that a wrapper forwards changes to the
 * delegate it wraps.
 */
package app.list2;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import livedata.LiveDataSource;
import observers.ObserverDelegate;
import org.junit.Test;

public class ObserverWrapperTest {
    @Test
    public void wrappersOfTheSameFunctionAreEqual() {
        LiveDataSource source = new LiveDataSource(1);
        ObserverWrapper w = new ObserverWrapper(source, 0);
        assertEquals(w, new ObserverWrapper(source, 0));
        assertEquals(w.hashCode(), new ObserverWrapper(source, 0).hashCode());
        // A second source built with the same argument is still a distinct object, so equality
        // here follows the identity of the wrapped object, not its contents.
        assertNotEquals(w, new ObserverWrapper(new LiveDataSource(1), 0));
        assertNotEquals(w, source);
        List<Object> handled = new ArrayList<>();
        ObserverDelegate d = new ObserverDelegate() {
            public void handle(Object value) { handled.add(value); }
        };
        ObserverWrapper w1 = new ObserverWrapper(d, 1);
        assertEquals(w1, new ObserverWrapper(d, 1));
        assertNotEquals(w1, w);
        // onChanged on the wrapper must reach the delegate's handle with the same value, which the
        // shared list records.
        w1.onChanged("v");
        assertEquals(Collections.singletonList("v"), handled);
    }
}
