/*
 * An unchecked exception carrying a message, which any handler for IllegalArgumentException also
 * catches.
 */
package app.core;

import java.lang.IllegalArgumentException;

public final class ValidationException extends IllegalArgumentException {
    private static final long serialVersionUID = 1;

    public ValidationException(String message) {
        super(message);
    }
}
