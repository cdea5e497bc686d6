/*
 * Holds two parallel arrays of the same size, one of values and one of ThreadContextElements, both
 * starting as nulls; the singleton argument is not stored.
 */
package scheduling;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.ThreadContextElement;

public final class SnapshotArrays {
    public final Object[] values;
    public final ThreadContextElement[] contexts;

    public SnapshotArrays(CoroutineSingletons singleton, int size) {
        values = new Object[size];
        contexts = new ThreadContextElement[size];
    }
}
