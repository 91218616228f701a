/*
 * Single-method callback that PlaybackController invokes when its session connection drops.
 */
package app.core;

/** Told when a playback controller loses its session. */
public interface PlaybackControllerListener {
    void onDisconnected(PlaybackController controller);
}
