package scheduling;

/**
 * Read by MainDispatcherLoader only to have this class initialized first.
 */
public final class RuntimeConfig {
    public static int value;
}
