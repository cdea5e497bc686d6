/*
 * Lets a ViewModelProvider obtain a ListViewModel: create ignores the requested class and builds a
 * new ListViewModel on each call.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.ListViewModel;

/** ListViewModel.factory: makes a ListViewModel. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ListViewModel();
    }
}
