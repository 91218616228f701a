/*
 * One callback serves the single recorder passed at construction.
 */
package app.core;

import android.media.projection.MediaProjection;

/** Ends system-audio recording when the screen capture grant is stopped (from the system UI or otherwise). */
public final class MediaProjectionCallback extends MediaProjection.Callback {
    public final SystemAudioRecorder recorder;

    public MediaProjectionCallback(SystemAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onStop() {
        // Clearing projectionStarted before stop() makes a repeated onStop do nothing, so the
        // recorder is stopped at most once per start.
        if (recorder.projectionStarted) {
            recorder.projectionStarted = false;
            recorder.stop();
        }
    }
}
