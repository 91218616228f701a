/*
 * An I/O exception carrying an int code, with an optional message and a cause.
 */
package app.core;

public final class DownloadException extends CodedIoException {
    public DownloadException(int i, String str, Throwable th) {
        super(i, str, th);
    }

    public DownloadException(int i, Throwable th) {
        super(i, th);
    }
}
