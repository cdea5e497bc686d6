package back;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callbacks.BackPressedHandler;

/*
 * Ties a handler to its owner's lifecycle: in the dispatcher's stack while the owner is started,
 * out of it when stopped, and gone for good when the owner is destroyed.
 */
public final class LifecycleCallbackRegistration implements LifecycleEventObserver {
    public final BackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final BackPressedHandler handler;

    public LifecycleCallbackRegistration(BackPressedDispatcher dispatcher, Lifecycle lifecycle, BackPressedHandler handler) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.handler = handler;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            dispatcher.onBackPressedCallbacks.add(handler);
            dispatcher.updateEnabledState();
        } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
            dispatcher.onBackPressedCallbacks.remove(handler);
            dispatcher.updateEnabledState();
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            handler.cancellables.remove(this);
        }
    }
}
