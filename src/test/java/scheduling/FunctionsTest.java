/*
 * Checks two helpers. A NamedFunction subclass prints as its simple class name, "@" and its
 * identity hash in hex. The SelectorFunction kinds hand back their first argument itself after a
 * type check that differs by kind, and a String is rejected with ClassCastException by both KIND_1
 * and KIND_2.
 */
package scheduling;

import static org.junit.Assert.*;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import org.junit.Test;

public class FunctionsTest {
    /**
     * A minimal subclass whose process returns its input; only its toString is used here.
     */
    static final class Upper extends NamedFunction {
        public Object process(Object obj) {
            return obj;
        }
    }

    @Test
    public void namedFunctionShowsNameAndHexIdentity() {
        Upper f = new Upper();
        assertEquals("Upper@" + Integer.toHexString(System.identityHashCode(f)), f.toString());
    }

    @Test
    public void selectorKindsCheckOnlyTheElement() {
        Object c = CompletedContinuation.INSTANCE;
        // A SnapshotArrays built with a marker value and size 3 has both its values and contexts
        // arrays sized 3.
        SnapshotArrays s = new SnapshotArrays(CoroutineSingletons.COROUTINE_SUSPENDED, 3);
        assertEquals(3, s.values.length);
        assertEquals(3, s.contexts.length);
        assertEquals("op", SelectorFunction.KIND_0.invoke("op", c));
        assertNull(SelectorFunction.KIND_1.invoke(null, c));
        assertSame(s, SelectorFunction.KIND_2.invoke(s, c));
        // These fail on the first argument: "op" is refused by KIND_1 and KIND_2, while null
        // passes KIND_1 and a SnapshotArrays passes KIND_2.
        assertThrows(ClassCastException.class, () -> SelectorFunction.KIND_1.invoke("op", "x"));
        assertThrows(ClassCastException.class, () -> SelectorFunction.KIND_2.invoke("op", c));
    }
}
