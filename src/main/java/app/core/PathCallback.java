package app.core;

/** Receives the playback path a service resolved, or null when none could be resolved. */
public interface PathCallback {
    /**
     * Implementations must accept a null path.
     */
    void onResolved(String path);
}
