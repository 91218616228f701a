/*
 * Holds the current value of one composition local.
 */
package app.core;

/** The state holding a composition local's current value. */
public interface CompositionLocalState<T> {
    T getValue();
}
