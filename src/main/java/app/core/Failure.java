/*
 * Exception built either from a message, with cause left null, or from a throwable. of wraps any
 * exception through the throwable form.
 */
package app.core;

/** A failed outcome: a user-facing message or the exception that caused it. */
public final class Failure extends Exception {
    public final Throwable cause;

    public Failure(String message) {
        super(message);
        this.cause = null;
    }

    public Failure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    public static Failure of(Exception exception) {
        return new Failure(exception);
    }
}
