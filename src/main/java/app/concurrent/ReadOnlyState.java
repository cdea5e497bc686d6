/*
 * Exposes a single current value through getValue and declares no way to change it.
 */
package app.concurrent;

public interface ReadOnlyState {
    Object getValue();
}
