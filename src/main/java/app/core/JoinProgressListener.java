/*
 * Hands each progress value to updateProgress through runOnUiThread, so it may be called from any
 * thread. The value is cast to Number first.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;

/** Progress listener of kind 2, the only one used: shows the join's percentage on the join screen's main thread. */
public final class JoinProgressListener implements Action2<Object, Object> {
    public final AudioJoinActivity activity;
    public final int kind;

    public JoinProgressListener(AudioJoinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object percent) {
        // intValue truncates, so 42.7 shows as 42; a value that is not a Number throws
        // ClassCastException.
        int value = ((Number) percent).intValue();
        activity.runOnUiThread(() -> activity.updateProgress(value));
        return kotlin.Unit.INSTANCE;
    }
}
