/*
 * A single-method callback taking a StatusMessage, implemented by whatever consumes those
 * messages.
 */
package app.core;

/** Receives the status messages of running transfers. */
public interface EventReceiver {
    void receiveEvent(StatusMessage message);
}
