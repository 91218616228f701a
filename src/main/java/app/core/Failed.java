/*
 * Data result for a stopped migration send, carrying its error code string.
 */
package app.core;

/** A migration send that stopped; message is the error code (NO_LAN, NO_LOGIN, NO_AUDIO, START_FAIL or the session's). */
public final class Failed extends DataResult {
    public final String message;

    public Failed(String message) {
        this.message = message;
    }
}
