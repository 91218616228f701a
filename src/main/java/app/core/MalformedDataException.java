/*
 * Application error with the fixed message "Malformed data", passing the given IOException on to
 * ApplicationException.
 */
package app.core;

import java.io.IOException;

public final class MalformedDataException extends ApplicationException {
    private static final long serialVersionUID = 1;

    public MalformedDataException(IOException iOException) {
        super("Malformed data", iOException);
    }
}
