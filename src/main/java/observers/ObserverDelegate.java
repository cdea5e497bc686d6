package observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The function behind an ObserverWrapper of kind 1: each observed value is handed to handle. */
public abstract class ObserverDelegate extends Lambda implements Function1 {
    public ObserverDelegate() {
        super(1);
    }

    public abstract void handle(Object value);

    @Override
    public final Object invoke(Object value) {
        handle(value);
        return Unit.INSTANCE;
    }
}
