/*
 * Checked, so any method that throws it forces its callers to handle or declare it.
 */
package app.core;

/** A muxer could not be created or written. */
public final class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
