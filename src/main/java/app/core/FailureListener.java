/*
 * Listener with a no-op default, so implementers override it only when they need it.
 */
package app.core;

/** Receives failures; implementers that care override dispatchEvent. */
public interface FailureListener {
    default void dispatchEvent(Failure failure) {
    }
}
