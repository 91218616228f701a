/*
 * Rewinds the audio preview when the media player reaches the end of its track.
 */
package app.core;

import android.media.MediaPlayer;

/** End of a preview: playback stops and goes back to the start. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPreviewController controller;

    public CompletionListener(int kind, AudioPreviewController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Stops playback and resets the position, so the next play starts from the beginning.
        controller.stopAndRewind();
    }
}
