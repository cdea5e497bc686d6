/*
 * Bounded lock-free ring buffer of Runnables whose head, tail and flags live in one long that is
 * updated by CAS. To grow, a queue is frozen and its pending slots are copied into a successor of
 * double capacity, linked through _next. enqueue returns 0 on success, 1 when the queue is full,
 * frozen or cannot take the task yet, and 2 once it is closed. dequeue returns the task, null when
 * nothing is ready, or REMOVE_FROZEN once the queue is frozen. single switches the single-consumer
 * behavior on.
 */
package scheduling;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore.Placeholder;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeArrayQueue {
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicLongFieldUpdater stateUpdater;

    public static final Symbol REMOVE_FROZEN;
    private volatile Object _next;
    // Bits 0-29 hold the head index, bits 30-59 the tail index, bit 60 marks the queue frozen and bit 61 closed.
    private volatile long _state;
    public final int capacity;

    public final AtomicReferenceArray array;
    public final int mask;
    public final boolean single;

    static {
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
        stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeArrayQueue.class, "_state");
        REMOVE_FROZEN = new Symbol("REMOVE_FROZEN");
    }

    public LockFreeArrayQueue(int capacity, boolean single) {
        this.capacity = capacity;
        this.single = single;
        mask = capacity - 1;
        array = new AtomicReferenceArray(capacity);
        // capacity must be a power of two whose mask fits the 30-bit index field, e.g. 8 gives
        // mask 7 and 8 & 7 == 0; otherwise construction fails.
        if (mask <= 0x3FFFFFFF) {
            if ((capacity & mask) == 0) {

            } else {
                throw new IllegalStateException("Check failed.");
            }
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final int enqueue(Runnable task) {
        while (true) {
            long state = stateUpdater.get(this);
            // Closed takes precedence over frozen: 2 if closed, else 1.
            if ((0x3000000000000000L & state) != 0) {
                if ((0x2000000000000000L & state) != 0) {
                    return 2;
                }
                return 1;
            }
            int head = (int) (0x3FFFFFFFL & state);
            int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);
            // Full when tail + 2 wraps onto head, e.g. capacity 8, head 0, tail 6 gives 8 & 7 ==
            // 0, so at most capacity - 2 tasks are held.
            if ((tail + 2 & mask) == (head & mask))
                return 1;

            AtomicReferenceArray arr = array;
            // In multi-consumer mode a non-null slot at tail means a consumer advanced head but
            // has not cleared it yet; the producer retries, unless the queue is under 1024 slots
            // or over half full, when it returns 1.
            if (!single && arr.get(tail & mask) != null) {
                if (this.capacity < 1024 || ((tail - head) & 0x3FFFFFFF) > this.capacity >> 1)
                    break;
            } else {
                // Attempt state update (increment tail)
                long newState = (state & 0xF00000003FFFFFFFL) | ((long) ((tail + 1) & 0x3FFFFFFF) << 30);
                // The tail is reserved first and the task stored after, so a consumer can see a
                // reserved slot that is still null.
                if (stateUpdater.compareAndSet(this, state, newState)) {
                    array.set(tail & mask, task);

                    // If the queue froze between the CAS and the store, the copy holds a
                    // Placeholder for this index; the task is written into each successor holding
                    // that Placeholder, stopping at the first that does not.
                    LockFreeArrayQueue cur = this;
                    while (true) {
                        long current = cur.stateUpdater.get(cur);
                        if ((current & 0x1000000000000000L) == 0)
                            return 0;
                        cur = cur.allocateNext();
                        AtomicReferenceArray slots = cur.array;
                        int idx = cur.mask & tail;
                        Object obj = slots.get(idx);
                        if (obj instanceof Placeholder && ((Placeholder) obj).index == tail)
                            slots.set(idx, task);
                        else
                            cur = null;
                        if (cur == null)
                            return 0;
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Sets the closed bit: true if closed now or already closed, false if the queue was frozen
     * first.
     */
    public final boolean close() {
        long state;
        do {
            state = stateUpdater.get(this);
            if ((state & 0x2000000000000000L) != 0)
                return true;
            if ((0x1000000000000000L & state) != 0)
                return false;
        } while (!stateUpdater.compareAndSet(this, state, state | 0x2000000000000000L));
        return true;
    }

    /**
     * Freezes this queue if it is not already frozen and returns its successor, creating it if
     * none exists.
     */
    public final LockFreeArrayQueue allocateNext() {
        long state;

        retry: {
            while (true) {
                state = stateUpdater.get(this);
                if ((state & 0x1000000000000000L) != 0) {
                    break retry;
                } else {
                    long frozenState = state | 0x1000000000000000L;
                    if (stateUpdater.compareAndSet(this, state, frozenState)) {
                        state = frozenState;
                        break retry;
                    }
                }
            }
        }

        // Several threads may build candidates, but only the first CAS on _next wins; the others
        // loop and return the winner.
        while (true) {
            LockFreeArrayQueue next = (LockFreeArrayQueue) nextUpdater.get(this);
            if (next != null) {
                return next;
            }

            LockFreeArrayQueue newQueue = new LockFreeArrayQueue(capacity * 2, single);
            // Copies keep their absolute indices under the larger mask, e.g. capacity 4, head 5,
            // tail 7 moves old slots 1 and 2 to new slots 5 and 6.
            int head = (int) (0x3FFFFFFFL & state);
            int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);

            int i = head;
            while (true) {
                int idx = i & mask;
                if (idx == (mask & tail)) {
                    break;
                }
                Object task = array.get(idx);
                Object placeholder;
                // A null slot was reserved by a producer that has not stored yet; a Placeholder
                // tagged with i lets that producer find and fill the copy.
                if (task == null) {
                    placeholder = new Placeholder(i);
                } else {
                    placeholder = task;
                }
                newQueue.array.set(newQueue.mask & i, placeholder);
                i++;
            }

            // Clears the frozen bit, so the successor starts with the same head, tail and closed
            // bit but unfrozen.
            long newState = (state | 0x1000000000000000L) & 0xefffffffffffffffL;
            stateUpdater.set(newQueue, newState);

            while (!nextUpdater.compareAndSet(this, null, newQueue) && nextUpdater.get(this) == null) {
            }
        }
    }

    public final Object dequeue() {
        while (true) {
            long state = stateUpdater.get(this);
            if ((state & 0x1000000000000000L) != 0) {
                return REMOVE_FROZEN;
            }
            int head = (int) (state & 0x3FFFFFFFL);
            int maskedHead = mask & head;
            int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);
            if (maskedHead == (mask & tail)) {
                return null;
            }
            AtomicReferenceArray arr = array;
            Object obj = arr.get(maskedHead);
            boolean singleMode = single;
            // Multi-consumer mode spins until the producer that reserved this slot stores its
            // task.
            if (obj == null && !singleMode)
                continue;
            // Single mode treats an unfilled slot, or a Placeholder copied in by growth, as
            // nothing ready.
            if (obj == null || obj instanceof Placeholder)
                return null;
            int newHead = (head + 1) & 0x3FFFFFFF;
            long newState = (state & 0xFFFFFFFFC0000000L) | newHead;
            // Only the consumer whose CAS advances head clears the slot and returns the task.
            if (stateUpdater.compareAndSet(this, state, newState)) {
                arr.set(maskedHead, null);
                return obj;
            }
            // In single mode a failed CAS is not retried from scratch: head is forced to newHead
            // on this queue, or on each successor if it froze meanwhile, and the task is returned.
            LockFreeArrayQueue target = this;
            if (!singleMode)
                continue;
            do {
                long current = stateUpdater.get(target);
                int stateHead = (int) (current & 0x3FFFFFFF);

                if ((current & 0x1000000000000000L) == 0) {
                    if (!stateUpdater.compareAndSet(target, current, (current & 0xFFFFFFFFC0000000L) | newHead))
                        continue;
                    target.array.set(target.mask & stateHead, null);
                    target = null;
                } else {
                    target = target.allocateNext();
                }
            } while (target != null);
            return obj;
        }
    }
}
