/*
 * create and getInstance return the same preallocated exception, whose message and cause are null,
 * so throwing it allocates nothing. The public constructor builds a distinct instance.
 */
package app.core;

/** A decoder's failure on malformed input (also the shared instance the barcode decoders throw). */
public class DecodeException extends RuntimeException {
    private static final DecodeException INSTANCE = new DecodeException(null, null);

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public static DecodeException create() {
        return INSTANCE;
    }

    public static DecodeException getInstance() {
        return INSTANCE;
    }
}
