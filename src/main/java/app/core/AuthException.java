/*
 * Signals an authentication failure, carrying just a message to AppException.
 */
package app.core;

public final class AuthException extends AppException {
    public AuthException(String message) {
        super(message);
    }
}
