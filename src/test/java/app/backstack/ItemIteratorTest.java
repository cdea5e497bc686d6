package app.backstack;

import static org.junit.Assert.*;

import f0.w_2;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ItemIteratorTest {
    @Test
    public void nextAndRemoveFollowTheIteratorRules() {
        w_2 a = new w_2(), b = new w_2(), c = new w_2();
        e graph = new e(a, b, c);
        ItemIterator it = new ItemIterator(graph);
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(a, it.next());
        assertSame(b, it.next());
        it.remove();
        assertNull(b.i);
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(c, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(2, graph.e.e());
        assertSame(graph, a.i);
    }
}
