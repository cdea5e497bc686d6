/*
 * Set as a handler's enabledChangedCallback, so each change to a handler makes the dispatcher work
 * out again whether it should intercept back.
 */
package back;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * A handler's enabledChangedCallback: recomputes the dispatcher's enabled state.
 */
public final class CallbackRef implements Function0<Unit> {
    public final int kind;
    public final BackPressedDispatcher dispatcher;

    public CallbackRef(int kind, BackPressedDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public Unit invoke() {
        dispatcher.updateEnabledState();
        // Function0 in Kotlin must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
