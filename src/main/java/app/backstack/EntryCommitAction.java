/*
 * For each back stack entry passed in, takes from the shared entries list the run from the shared
 * cursor up to and including that entry, moves the cursor past it, and passes the entry, that run
 * and savedState to restorer.addEntryToBackStack. Because holder and cursor are shared Ref
 * objects, successive calls take consecutive runs of the same list.
 */
package app.backstack;

import kotlin.Unit;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EntryCommitAction implements Function1 {
    public final Ref.BooleanRef holder;
    public final ArrayList entries;
    public final Ref.IntRef cursor;
    public final NavController restorer;
    public final Bundle savedState;

    public EntryCommitAction(Ref.BooleanRef holder, ArrayList entries, Ref.IntRef cursor, NavController restorer, Bundle savedState) {
        this.holder = holder;
        this.entries = entries;
        this.cursor = cursor;
        this.restorer = restorer;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The flag turns true on every call, whether or not the entry is found in entries.
        this.holder.element = true;
        int indexOf = entries.indexOf(entry);
        if (indexOf != -1) {
            Ref.IntRef counter = this.cursor;
            int start = counter.element;
            int end = indexOf + 1;
            // For example, cursor 2 and the entry at index 4 give subList(2, 5), entries 2 to 4,
            // and the cursor becomes 5. An entry sitting before the cursor makes start exceed end,
            // and subList throws.
            list = entries.subList(start, end);
            counter.element = end;
        } else {
            // A missing entry passes an empty list and leaves the cursor unchanged.
            list = Collections.emptyList();
        }
        NavDestination destination = entry.destination;
        this.restorer.addEntryToBackStack(destination, this.savedState, entry, list);
        return Unit.INSTANCE;
    }
}
