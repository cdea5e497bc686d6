package core;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * Base of the project's state and buffer classes; NULL_MARKER stands for a stored null.
 */
public abstract class FlowBase {
    protected static final Object NULL_MARKER = NullSurrogateKt.NULL;
}
