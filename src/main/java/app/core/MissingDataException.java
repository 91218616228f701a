/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package app.core;

/** An image request was made without data to load. */
public final class MissingDataException extends RuntimeException {
    public MissingDataException(String message) {
        super(message);
    }
}
