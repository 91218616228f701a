/*
 * Application exception raised with a reason message, adding nothing beyond the base constructor.
 */
package app.core;

public final class KeyParseException extends AppException {
    public KeyParseException(String reason) {
        super(reason);
    }
}
