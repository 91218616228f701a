/*
 * Checked exception that only forwards a message and a cause to Exception, with serialVersionUID
 * fixed at 1.
 */
package app.core;

/** A failure of the app's own code with a fixed message and the underlying cause. */
public class ApplicationException extends Exception {
    private static final long serialVersionUID = 1;

    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
