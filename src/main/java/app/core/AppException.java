/*
 * Unchecked, so callers need no throws clause; it keeps a message but no cause.
 */
package app.core;

/** Base of the app's exceptions that carry only a message (AuthException, KeyParseException). */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
