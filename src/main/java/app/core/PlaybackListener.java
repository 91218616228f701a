/*
 * The constructor chosen fixes the mode: the owner's type decides every branch, so a preview
 * listener never republishes state and a controller listener never calls onReady.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Watches one player. For a preview holder it runs onReady once when the track is ready and
 * onError when playback fails; for the audio player controller it republishes the controller's
 * state on every change.
 */
public final class PlaybackListener implements Player.Listener {
    public final Object owner;
    public final Object source;
    public final CancelSignal onReady;
    public final CancelSignal onError;
    /**
     * Makes onReady a one-shot: a later buffering-then-ready cycle on the same player does not
     * fire it again.
     */
    private boolean readyReported;

    public PlaybackListener(ToolbarBinding previewHolder, CancelSignal onReady, CancelSignal onError) {
        this.owner = previewHolder;
        this.source = null;
        this.onReady = onReady;
        this.onError = onError;
    }

    public PlaybackListener(AudioPlayerController controller, PlaybackController source) {
        this.owner = controller;
        this.source = source;
        this.onReady = null;
        this.onError = null;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (owner instanceof AudioPlayerController) {
            ((AudioPlayerController) owner).publishState((PlaybackController) source);
        } else if (playbackState == Player.STATE_READY && !readyReported) {
            // Set before the callback runs, so a state change triggered from inside onReady cannot
            // fire it a second time.
            readyReported = true;
            onReady.invoke();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (owner instanceof AudioPlayerController) {
            ((AudioPlayerController) owner).publishState((PlaybackController) source);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only the preview constructor sets onError; in controller mode errors are ignored here.
        if (onError != null) {
            onError.invoke();
        }
    }
}
