package app.backstack;

import f0.w_2;

import app.backstack.e;

import kotlin.jvm.internal.markers.KMutableIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemIterator implements Iterator, KMutableIterator {
    public boolean canRemove;
    public final e owner;
    public int index;

    public ItemIterator(e owner) {
        this.owner = owner;
        // Starts at -1 so the first next() reads position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((p.l_2) this.owner.e).e();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        return (w_2) ((p.l_2) this.owner.e).f(++this.index);
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        p.l_2 nodes = (p.l_2) this.owner.e;
        ((w_2) nodes.f(this.index)).i = null;
        int position = this.index;
        Object[] values = nodes.i;
        Object current = values[position];
        Object deleted = p.i_2.b;
        // Mark the slot as deleted and flag the array for compaction
        if (current != deleted) {
            values[position] = deleted;
            nodes.g = true;
        }
        // Steps back one so the next call to next() revisits this position. Clearing canRemove
        // forbids a second remove() until next() runs again.
        this.index--;
        this.canRemove = false;
    }
}
