/*
 * ViewModel exposing a LiveData message that starts with a fixed text for the home screen.
 */
package app.list2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public final MutableLiveData message;

    public HomeViewModel() {
        message = new MutableLiveData();
        message.setValue("This is home Fragment");
    }

}
