/*
 * A one-method role, run with the session's player and the callback info.
 */
package app.core;

/** Handles a session callback against the session's player. */
public interface CallbackHandler {
    void handle(PlayerWrapper player, CallbackInfo info);
}
