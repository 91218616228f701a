/*
 * Serializable value that stores the throwable of a failed call.
 */
package app.core;

/** The failed outcome of a call kept as a value, holding its exception. */
public final class FailureHolder implements java.io.Serializable {
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        this.exception = exception;
    }
}
