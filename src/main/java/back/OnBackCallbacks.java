/*
 * One class serves three platform events, and the stored kind picks the action.
 */
package back;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * The system back callback's invoked (kinds 0 and 2) and cancelled (kind 1) events.
 */
public final class OnBackCallbacks implements Function0<Unit> {
    public final BackPressedDispatcher dispatcher;
    public final int kind;

    public OnBackCallbacks(BackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            // A cancelled gesture forgets the handler noted at its start, so no handler stays
            // current.
            dispatcher.currentCallback = null;
        } else {
            // The handler noted at start is not used here.
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
