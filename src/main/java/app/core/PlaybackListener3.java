/*
 * Callback with one method for player events and one for player status updates.
 */
package app.core;

public interface PlaybackListener3 {
    void onEvent(PlayerEvent event);

    void onStatus(PlayerStatus status);
}
