package livedata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The observer lambda of HomeViewModel's message: it takes the text and does nothing with it. */
public final class LiveDataSource extends Lambda<Unit> implements Function1<String, Unit> {
    public LiveDataSource(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(String message) {
        return Unit.INSTANCE;
    }
}
