/*
 * A checked exception, so code that creates a session must catch or declare it.
 */
package app.core;

/** A model session could not be created from its configuration. */
public final class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
