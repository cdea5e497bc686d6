/*
 * Tests ExpandingRingBuffer's resize, ObservableState's values and its version count.
 */
package app.concurrent;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConcurrentTest {
    @Test
    public void resizeKeepsLogicalOrder() {
        ExpandingRingBuffer b = new ExpandingRingBuffer();
        Object[] old = b.resize(null, 0, 8);
        // Four items wrap from index 6 to index 1 of the 8-slot array; with takeIndex 6 and
        // putIndex 10, growing to 16 lays them out in order at indexes 6 to 9.
        old[6] = "a"; old[7] = "b"; old[0] = "c"; old[1] = "d";
        b.takeIndex = 6;
        b.putIndex = 10;
        Object[] grown = b.resize(old, 4, 16);
        assertSame(grown, b.buffer);
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, java.util.Arrays.copyOfRange(grown, 6, 10));
        // A negative new size is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> b.resize(old, 4, Integer.MIN_VALUE));
    }

    @Test
    public void stateValueNullMarkerAndVersion() {
        ReadOnlyState s = new ObservableState("a");
        ObservableState o = (ObservableState) s;
        assertEquals("a", s.getValue());
        o.setValue(null);
        assertNull(s.getValue());
        // version reads 2 after the first change and 4 after the next, while setting null again
        // leaves it unchanged.
        assertEquals(2, o.version);
        o.setValue(null);
        assertEquals(2, o.version);
        o.setValue("b");
        assertEquals("b", s.getValue());
        assertEquals(4, o.version);
    }
}
