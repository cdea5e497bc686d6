/*
 * Drives one queue through its whole life. As the asserts show, enqueue returns 0 when a task is
 * added, 1 when the queue will take no more (when full or after a successor is allocated), and 2
 * once it is closed.
 */
package scheduling;

import static org.junit.Assert.*;

import org.junit.Test;

public class LockFreeArrayQueueTest {
    @Test
    public void enqueueDequeueFreezeGrowClose() {
        // With capacity 8, six tasks go in; the seventh enqueue is already answered with 1.
        LockFreeArrayQueue q = new LockFreeArrayQueue(8, false);
        Runnable[] tasks = new Runnable[6];
        for (int i = 0; i < 6; i++) {
            tasks[i] = () -> { };
            assertEquals(0, q.enqueue(tasks[i]));
        }
        assertEquals(1, q.enqueue(() -> { }));
        assertSame(tasks[0], q.dequeue());

        // allocateNext returns the same successor on every call, with capacity 16. After that, the
        // old queue answers dequeue with REMOVE_FROZEN and enqueue with 1, and its close returns
        // false, while the successor holds tasks 1 to 5 in order and then returns null.
        LockFreeArrayQueue next = q.allocateNext();
        assertSame(next, q.allocateNext());
        assertEquals(16, next.capacity);
        assertSame(LockFreeArrayQueue.REMOVE_FROZEN, q.dequeue());
        assertEquals(1, q.enqueue(tasks[0]));
        assertFalse(q.close());
        for (int i = 1; i < 6; i++) assertSame(tasks[i], next.dequeue());
        assertNull(next.dequeue());

        // Closing the successor succeeds, and every enqueue after that returns 2.
        assertTrue(next.close());
        assertEquals(2, next.enqueue(tasks[0]));
    }
}
