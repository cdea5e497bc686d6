package back;

import android.window.BackEvent;

import callbacks.BackPressedHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * The system back callback's started (kind 0) and progressed (kind 1) events. The handlers of
 * androidx.activity 1.1.0 take neither, so a started gesture only notes the handler it goes to.
 */
public final class BackEventCallbacks implements Function1<BackEvent, Unit> {
    public final BackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventCallbacks(BackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke(BackEvent backEvent) {
        if (kind == 0) {
            dispatcher.currentCallback = null;
            for (Object handler : dispatcher.onBackPressedCallbacks) {
                if (((BackPressedHandler) handler).isEnabled()) {
                    dispatcher.currentCallback = (BackPressedHandler) handler;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
