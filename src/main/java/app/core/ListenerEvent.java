/*
 * The default accept ignores the listener, so an event that does not override it delivers nothing.
 */
package app.core;

/** An event to deliver to each registered player listener; accept hands it to one listener. */
public interface ListenerEvent {
    default void accept(Object listener) {
    }
}
