/*
 * Grows a ring-indexed array: resize installs a new array as buffer and copies oldSize elements
 * from the lower of the two indices onward, each to its index masked by the new length.
 */
package app.concurrent;

import core.FlowBase;

public final class ExpandingRingBuffer extends FlowBase {

    public Object[] buffer;

    public int sizeHint;

    public long takeIndex;

    public long putIndex;

    public final long minIndex() {
        return Math.min(this.takeIndex, this.putIndex);
    }

    public final Object[] resize(Object[] buf, int oldSize, int newSize) {
        if (newSize <= 0) {
            throw new IllegalStateException("Buffer size overflow");
        }
        Object[] copy = new Object[newSize];
        this.buffer = copy;
        if (buf == null) {
            return copy;
        }
        // Indices wrap with a mask, so both buffer sizes are powers of two.
        long head = minIndex();
        int i = 0;
        while (i < oldSize) {
            // For example, with head 5 and sizes 4 to 8, slot 1 moves to slot 5.
            int src = (int) (i + head);
            copy[copy.length - 1 & src] = buf[(buf.length - 1) & src];
            i++;
        }
        return copy;
    }
}
