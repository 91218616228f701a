package app.core;

/**
 * Validation failure carrying only a message.
 */
public final class ValidationException extends ValidationBase {
    private static final long serialVersionUID = 1;

    public ValidationException(String message) {
        super(message);
    }
}
