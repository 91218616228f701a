/*
 * Captures the progress values when it is created, so the later run on the UI thread shows them as
 * they were at posting time.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioDubActivity;

/** Shows a dubbing job's progress percent (and its state) on the dub screen; posted to the UI thread. */
public final class UpdateProgressRunnable implements Runnable {
    public final AudioDubActivity activity;
    public final int progress;
    public final Object state;
    public final int kind;

    public UpdateProgressRunnable(AudioDubActivity activity, int progress, Object state, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only progress and state reach the activity; kind is not passed on.
        activity.updateProcessingProgress(progress, state);
    }
}
