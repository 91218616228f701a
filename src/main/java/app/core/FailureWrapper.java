/*
 * Stores the throwable that a failed managed future ended with.
 */
package app.core;

/** The result slot value of a failed managed future. */
public final class FailureWrapper {
    public final Throwable cause;

    public FailureWrapper(Throwable cause) {
        this.cause = cause;
    }
}
