package app.backstack;

import G2.s_2;

import android.os.Bundle;

import f0.h;
import f0.w_2;

import app.backstack.j_2;

import java.util.ArrayList;
import java.util.List;

public final class EntryCommitAction implements Q2.l_2 {
    public final R2.i_2 holder;
    public final ArrayList entries;
    public final R2.j_2 cursor;
    public final j_2 restorer;
    public final Bundle savedState;

    public EntryCommitAction(R2.i_2 holder, ArrayList entries, R2.j_2 cursor, j_2 restorer, Bundle savedState) {
        this.holder = holder;
        this.entries = entries;
        this.cursor = cursor;
        this.restorer = restorer;
        this.savedState = savedState;
    }

    @Override
    public final Object h(Object obj) {
        List list;
        h entry = (h) obj;
        R2.f_2.e(entry, "entry");
        this.holder.g = true;
        int indexOf = entries.indexOf(entry);
        if (indexOf != -1) {
            R2.j_2 counter = this.cursor;
            int start = counter.g;
            int end = indexOf + 1;
            // Passes every entry from the cursor up to and including this one, then moves the
            // cursor past it. For example, cursor 2 and entry at index 4 give indices 2 to 4, and
            // the cursor becomes 5. An entry before the cursor makes subList throw.
            list = entries.subList(start, end);
            counter.g = end;
        } else {
            list = s_2.g;
        }
        w_2 destination = entry.h;
        this.restorer.a(destination, this.savedState, entry, list);
        return F2.i_2.c;
    }
}
