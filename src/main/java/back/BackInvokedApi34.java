/*
 * Builds one platform back callback that forwards each predictive-back event to a Kotlin function.
 * The Function1 slots receive the gesture's BackEvent, and the Function0 slots get no argument.
 */
package back;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
 * The platform's back callback with the predictive-back events (API 34).
 */
public final class BackInvokedApi34 {
    public static final BackInvokedApi34 INSTANCE = new BackInvokedApi34();

    public OnBackInvokedCallback createOnBackAnimationCallback(Function1<BackEvent, Unit> onBackStarted,
            Function1<BackEvent, Unit> onBackProgressed, Function0<Unit> onBackInvoked, Function0<Unit> onBackCancelled) {
        // The object is typed as OnBackInvokedCallback for registration. Because it is an
        // OnBackAnimationCallback, on API 34 the platform also delivers the started, progressed
        // and cancelled events to it.
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onBackStarted.invoke(backEvent);
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onBackProgressed.invoke(backEvent);
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.invoke();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.invoke();
            }
        };
    }
}
