/*
 * Handles a playback controller disconnecting by logging it and stopping the owning
 * AudioPlayerController.
 */
package app.core;

public final class PlayerDisconnectListener implements PlaybackControllerListener {
    public final AudioPlayerController player;

    public PlayerDisconnectListener(AudioPlayerController audioPlayerController) {
        this.player = audioPlayerController;
    }

    @Override // app.core.PlaybackControllerListener
    public final void onDisconnected(PlaybackController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Logger.log("AudioPlayerController.onDisconnected");
        AudioPlayerController audioPlayerController = this.player;
        // The identity check ignores callbacks from a controller the player no longer holds, and
        // isStopping keeps stop from being entered again while it runs.
        if (audioPlayerController.controller == controller && !audioPlayerController.isStopping) {
            audioPlayerController.stop();
        }
    }
}
