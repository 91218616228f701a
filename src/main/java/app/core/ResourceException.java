package app.core;

/** A failure of the media output writer (opening a track, writing samples, closing). */
public class ResourceException extends Exception {
    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
