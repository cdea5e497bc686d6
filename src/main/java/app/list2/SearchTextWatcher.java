/*
 * Watches edits to the home screen's search box and, on each change, starts a new thread running a
 * WorkerRunnable of kind 10 for the fragment; the other two callbacks only check that their
 * argument is non-null.
 */
package app.list2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;

import workers.WorkerRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Each change starts its own thread, so runs for quick successive edits can overlap.
        new Thread(new WorkerRunnable(10, this.fragment)).start();
    }
}
