/*
 * onResult receives the ControllerRecord of the controller that sent the command.
 */
package app.core;

/** Runs a custom session command for the controller that sent it. */
public interface SessionRequestHandler {
    void onResult(ControllerRecord request);
}
