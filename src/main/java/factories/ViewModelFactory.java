package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.ListViewModel;

/** ListViewModel.factory: the shrunk build's merged factory, whose kind 1 makes a ListViewModel. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public ViewModelFactory(int kind) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ListViewModel();
    }
}
