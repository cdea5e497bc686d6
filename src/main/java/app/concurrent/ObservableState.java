/*
 * Keeps one value that getValue reads without locking and setValue replaces under the object's
 * monitor, storing null as NULL_MARKER and mapping it back on read. A version counter is even when
 * idle and odd while an update is in progress.
 */
package app.concurrent;

import core.FlowBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ObservableState extends FlowBase implements ReadOnlyState {

    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ObservableState.class, Object.class, "_state");

    private volatile Object _state;

    public int version;

    public ObservableState(Object value) {
        this._state = value;
    }

    public final Object getValue() {
        Object result = this._state;
        return result == NULL_MARKER ? null : result;
    }

    public final void setValue(Object newValue) {
        if (newValue == null) {
            newValue = NULL_MARKER;
        }
        int version;
        synchronized (this) {
            if (Intrinsics.areEqual(stateUpdater.get(this), newValue)) {
                return;
            }
            stateUpdater.set(this, newValue);
            version = this.version;
            // An odd version means another update is still in progress.
            if ((version & 1) != 0) {
                this.version = version + 2;
                return;
            }
            version = version + 1;
            this.version = version;
        }
        // Example: version 0 becomes 1; a setter arriving meanwhile sees 1, sets 3 and returns;
        // this loop sees 3, adopts it, then finds it unchanged and sets 4.
        while (true) {
            synchronized (this) {
                if (version != this.version) {
                    version = this.version;
                } else {
                    this.version = version + 1;
                    return;
                }
            }
        }
    }
}
