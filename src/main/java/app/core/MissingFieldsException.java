/*
 * Unchecked exception whose fixed message reports that required message fields were missing.
 */
package app.core;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
