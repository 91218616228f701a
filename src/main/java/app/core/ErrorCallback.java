/*
 * Single abstract method, so a lambda can serve as the callback.
 */
package app.core;

/** Told when a capture fails. */
public interface ErrorCallback {
    void onCaptureError(Exception error);
}
