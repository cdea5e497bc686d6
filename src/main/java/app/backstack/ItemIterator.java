/*
 * Walks the destinations stored in an owner graph's nodes array by slot position, and lets the
 * caller remove the one last returned. remove() detaches that node by clearing its parent and
 * overwriting its slot with the DELETED marker, then flags the array so it can be compacted later
 * rather than shifting slots at once.
 */
package app.backstack;

import collections.SparseObjectArray;

import kotlin.jvm.internal.markers.KMutableIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemIterator implements Iterator, KMutableIterator {
    public boolean canRemove;
    public final NavGraph owner;
    /**
     * Position of the last element returned. It starts at -1 so that the first next() reads slot
     * 0.
     */
    public int index;

    public ItemIterator(NavGraph owner) {
        this.owner = owner;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.owner.nodes.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        return this.owner.nodes.valueAt(++this.index);
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        SparseObjectArray nodes = this.owner.nodes;
        ((NavDestination) nodes.valueAt(this.index)).parent = null;
        int position = this.index;
        Object[] values = nodes.values;
        Object current = values[position];
        Object deleted = SparseObjectArray.DELETED;
        // Mark the slot as deleted and flag the array for compaction
        if (current != deleted) {
            values[position] = deleted;
            nodes.needsCompaction = true;
        }
        // Stepping back one makes the following next() read this same position again. Clearing
        // canRemove allows at most one remove() per next().
        this.index--;
        this.canRemove = false;
    }
}
