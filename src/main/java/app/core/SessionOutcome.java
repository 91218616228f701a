/*
 * An immutable holder of one int code, fixed at construction.
 */
package app.core;

/** The outcome a session command reports when its work ends (0 = done). */
public final class SessionOutcome {
    public final int code;

    public SessionOutcome(int code) {
        this.code = code;
    }
}
