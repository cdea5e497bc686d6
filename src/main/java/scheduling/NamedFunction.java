package scheduling;

import coroutines.ObjectUtils;

public abstract class NamedFunction {
    public abstract Object process(Object obj);

    /**
     * Shows the simple class name and a hex identity, not any state.
     */
    public final String toString() {
        return getClass().getSimpleName() + "@" + ObjectUtils.hexAddress(this);
    }
}
