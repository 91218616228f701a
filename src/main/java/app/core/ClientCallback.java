/*
 * Implementations receive the status and the result together in one call.
 */
package app.core;

/** Receives the outcome of a client's connection: the status and the result (null on failure). */
public interface ClientCallback {
    void deliver(Status2 status, Object result);
}
