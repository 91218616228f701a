/*
 * A checked exception that passes its message and cause straight to Exception, so getCause returns
 * the underlying failure.
 */
package app.core;

/** A failure while running an ML Kit task, with its cause. */
public final class TaskExecutionException extends Exception {
    public TaskExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
