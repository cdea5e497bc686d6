package app.list2;

import base.FunctionBase;

import functions.LiveDataOwner;

import sequences.LiveDataSource;

import androidx.lifecycle.Observer;

import observers.ObserverDelegate;

import runtime.DelegatingFunction;

/**
 * Wraps one function as an Observer. Equality and hash come from that function, so two wrappers of
 * the same function compare equal.
 */
public final class ObserverWrapper implements Observer, DelegatingFunction {
    public final int kind;
    public final LiveDataOwner _function;

    public ObserverWrapper(LiveDataOwner liveDataOwner, int kind) {
        this.kind = kind;
        this._function = liveDataOwner;
    }

    @Override
    public final FunctionBase getDelegate() {
        switch (this.kind) {
            case 0:
                return (LiveDataSource) ((LiveDataOwner) this._function);
            default:
                return (ObserverDelegate) ((LiveDataOwner) this._function);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 only casts the value; anything that is not a String throws
                // ClassCastException.
                String invoke = (String) obj;
                return;
            default:
                ((ObserverDelegate) this._function).handle(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Only another Observer that is also a DelegatingFunction can be equal, and only
                // when the delegates are equal.
                if ((obj instanceof Observer) && (obj instanceof DelegatingFunction)) {
                    return ((LiveDataSource) ((LiveDataOwner) this._function)).equals(((DelegatingFunction) obj).getDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof DelegatingFunction)) {
                    return ((ObserverDelegate) ((LiveDataOwner) this._function)).equals(((DelegatingFunction) obj).getDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return ((LiveDataSource) _function).hashCode();
            default:
                return ((ObserverDelegate) _function).hashCode();
        }
    }
}
