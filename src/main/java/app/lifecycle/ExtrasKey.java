package app.lifecycle;

/**
 * Key of a CreationExtras entry.
 */
public interface ExtrasKey {
}
