/*
 * Exception type for exports that keeps the caller's message and cause and adds a public, final
 * int errorCode.
 */
package app.core;

/** Failure of a media export; errorCode tells what went wrong. */
public final class ExportError extends Exception {
    public final int errorCode;

    public ExportError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
