/*
 * Abstract one-argument function whose toString gives the simple class name and hex identity
 * address, e.g. "Foo@1b2c3d".
 */
package scheduling;

import kotlinx.coroutines.DebugStringsKt;

public abstract class NamedFunction {
    public abstract Object process(Object obj);

    public final String toString() {
        return getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this);
    }
}
