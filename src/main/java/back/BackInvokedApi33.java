/*
 * Adapts a Kotlin Function0 into the platform's OnBackInvokedCallback and passes its registration
 * to the dispatcher. It is a singleton, so callers share one stateless helper.
 */
package back;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * The platform's back-invoked callback (API 33).
 */
public final class BackInvokedApi33 {
    public static final BackInvokedApi33 INSTANCE = new BackInvokedApi33();

    public OnBackInvokedCallback createOnBackInvokedCallback(Function0<Unit> onBackInvoked) {
        return () -> onBackInvoked.invoke();
    }

    /**
     * Unregistering must be given the same callback object that was registered, so the caller
     * keeps the created instance.
     */
    public void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregisterOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
