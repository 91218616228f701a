/*
 * Takes a PlaybackService out of the foreground, removing its notification when true and detaching
 * it when false.
 */
package app.core;

public abstract class ServiceForegroundHelper {

    public static void setForegroundState(PlaybackService playbackService, boolean z) {
        playbackService.stopForeground(z ? 1 : 2);
    }
}
