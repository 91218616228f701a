/*
 * Wraps an InvalidKeySpecException from key generation under the fixed message "Invalid key spec".
 */
package app.core;

import java.security.spec.InvalidKeySpecException;

public final class KeySpecException extends ApplicationException {
    private static final long serialVersionUID = 1;

    public KeySpecException(InvalidKeySpecException cause) {
        super("Invalid key spec", cause);
    }
}
