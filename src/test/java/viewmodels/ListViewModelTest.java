/*
 * Checks that ListViewModel's items list is emptied when the model is cleared, either through
 * ViewModelStore.clear or through a direct onCleared call.
 */
package viewmodels;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import org.junit.Test;

public class ListViewModelTest {
    @Test
    public void clearingTheStoreEmptiesTheItems() {
        ViewModelStore store = new ViewModelStore();
        // Built through its factory, so the store owns the model and clears it.
        ListViewModel model = new ViewModelProvider(store, ListViewModel.factory).get(ListViewModel.class);
        // Set first, so the test can show that clearing also resets needsCompaction.
        model.items.needsCompaction = true;
        store.clear();
        assertEquals(0, model.items.size());
        assertFalse(model.items.needsCompaction);
        // A one-entry state is set by hand; onCleared must bring the size back to 0 and null the
        // slot, so the old entry is no longer held.
        model.items.count = 1;
        model.items.values = new Object[] {"loader"};
        model.onCleared();
        assertEquals(0, model.items.size());
        assertNull(model.items.values[0]);
    }
}
