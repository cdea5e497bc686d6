/*
 * A shared singleton whose lookup answers null for every key, so no extra is ever found.
 */
package app.lifecycle;

/**
 * The CreationExtras with no entries.
 */
public final class EmptyExtras extends CreationExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    @Override
    public Object getExtra(ExtrasKey key) {
        return null;
    }
}
