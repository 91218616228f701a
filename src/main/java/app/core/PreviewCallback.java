/*
 * Single-method callback interface; each implementer chooses how a failed frame is handled.
 */
package app.core;

/** Told when the camera preview could not deliver a frame. */
public interface PreviewCallback {
    void notifyPreviewFailed();
}
