package app.list2;

import androidx.lifecycle.C;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public final C message;

    /**
     * The message is given its fixed starting text once, at construction.
     */
    public HomeViewModel() {
        C liveData = new C();
        liveData.e("This is home Fragment");
        message = liveData;
    }

}
