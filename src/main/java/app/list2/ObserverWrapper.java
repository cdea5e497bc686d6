/*
 * Adapts a Kotlin function into a LiveData Observer, with kind deciding how the function is cast:
 * as a LiveDataSource for 0 or as an ObserverDelegate otherwise. For other kinds each change is
 * forwarded to the delegate's handle. Equality and hashing go through the wrapped function, so two
 * wrappers are equal whenever their delegates are equal.
 */
package app.list2;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.functions.Function1;

import livedata.LiveDataSource;

import androidx.lifecycle.Observer;

import observers.ObserverDelegate;

import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final FunctionBase getFunctionDelegate() {
        // The cast throws ClassCastException if the function does not match the kind it was
        // created with.
        switch (this.kind) {
            case 0:
                return (LiveDataSource) this.function;
            default:
                return (ObserverDelegate) this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0 only the cast happens; a non-String value throws ClassCastException.
                String invoke = (String) obj;
                return;
            default:
                ((ObserverDelegate) this.function).handle(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Only another Observer that is also a FunctionAdapter can be equal, and only
                // when the delegates are equal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((LiveDataSource) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((ObserverDelegate) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, so equal wrappers share a hash code.
        switch (kind) {
            case 0:
                return ((LiveDataSource) function).hashCode();
            default:
                return ((ObserverDelegate) function).hashCode();
        }
    }
}
