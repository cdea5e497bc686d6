/*
 * ViewModel holding a sparse array of items and a shared factory; when cleared it visits each item
 * and then empties the array's storage.
 */
package viewmodels;

import factories.ViewModelFactory;

import androidx.lifecycle.ViewModel;

import collections.SparseObjectArray;

public class ListViewModel extends ViewModel {

    public static final ViewModelFactory factory = new ViewModelFactory();

    public final SparseObjectArray items = new SparseObjectArray(0);

    @Override
    public final void onCleared() {
        SparseObjectArray items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
        	// getClass throws NullPointerException if any stored value is null.
        	items.valueAt(i++).getClass();
        }
        int count = items.count;
        Object[] objArray = items.values;

        // Nulls every used slot so the items can be garbage collected, then resets count; no gaps
        // remain, so needsCompaction is cleared.
        for (int j = 0; j < count; ++j) {
            objArray[j] = null;
        }

        items.count = 0;
        items.needsCompaction = false;
    }
}
