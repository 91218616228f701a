/*
 * Carries one progress value captured at creation; run skips the update once the activity is
 * finishing.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;

/** Shows the volume job's progress percent on the volume screen (kind 4); posted to the UI thread. */
public final class UiRunnable implements Runnable {
    public final AudioVolumeActivity activity;
    public final int progress;
    public final int kind;

    public UiRunnable(AudioVolumeActivity activity, int progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.updateExtractProgress(progress);
        }
    }
}
