/*
 * Checks ItemIterator over a NavGraph's nodes against the Iterator contract.
 */
package app.backstack;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;
import org.junit.Test;

public class ItemIteratorTest {
    @Test
    public void nextAndRemoveFollowTheIteratorRules() {
        NavDestination a = new NavDestination(), b = new NavDestination(), c = new NavDestination();
        NavGraph graph = new NavGraph(a, b, c);
        ItemIterator it = new ItemIterator(graph);
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(a, it.next());
        assertSame(b, it.next());
        // remove needs a preceding next and works only once per next: it takes b out of the graph
        // and clears its parent, while a keeps its parent.
        it.remove();
        assertNull(b.parent);
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(c, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(2, graph.nodes.size());
        assertSame(graph, a.parent);
    }
}
