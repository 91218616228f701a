/*
 * Single-method interface; each implementation decides how to keep the listener.
 */
package app.core;

/** A DRM session owner that takes a listener for its key and session events. */
public interface DrmListenerHost {
    void attachListener(TaggedWrapper listener);
}
