/*
 * After a source is picked, this captures the current path, measures its duration on
 * BackgroundExecutor and posts the result to the UI thread. It returns Unit at once without
 * waiting.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;

/** After a file was chosen on the volume screen: probes its duration off the main thread, then shows it (or "--:--"). */
public final class ApplyCoroutine implements SuspendFunction2 {
    public final AudioVolumeActivity activity;

    public ApplyCoroutine(AudioVolumeActivity activity, Object completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String path = activity.sourcePath;
        BackgroundExecutor.execute(() -> {
            long durationMs = ErrorLog.getDuration(path);
            activity.runOnUiThread(() -> {
                // The result is dropped if the activity is finishing or another file has been
                // chosen since.
                if (activity.isFinishing() || !path.equals(activity.sourcePath)) {
                    return;
                }
                // Example: 125500 ms becomes 125.5 s. A duration of zero or less selects the
                // unknown form.
                activity.durationSec = durationMs / 1000d;
                activity.updateMetaText(durationMs <= 0);
            });
        });
        return kotlin.Unit.INSTANCE;
    }
}
