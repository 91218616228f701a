/*
 * A checked IOException, so callers must catch or declare it; both constructors only forward to
 * the superclass.
 */
package app.core;

import java.io.IOException;

/** Image data could not be decoded into a bitmap. */
public final class DecodeFailedException extends IOException {
    public DecodeFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeFailedException(Throwable cause) {
        super(cause);
    }
}
