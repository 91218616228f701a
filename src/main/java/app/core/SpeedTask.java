/*
 * Routes two kinds of callback from the speed screen through one ProgressListener class, with the
 * kind chosen at construction. Kind 0 reacts to a permission answer by opening the picker. Any
 * other kind forwards integer progress to the activity on its UI thread.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;

import kotlin.Unit;

/**
 * Callbacks of the speed screen. Kind 0: the storage permission result; when granted the file
 * picker opens. Kind 1: the speed change's progress in percent, shown on the UI thread.
 */
public final class SpeedTask implements ProgressListener {
    public final AudioSpeedActivity activity;
    public final int kind;

    public SpeedTask(AudioSpeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // Only Boolean.TRUE opens the picker; false or null leave the screen as it is.
            if (Boolean.TRUE.equals(value)) {
                Event2.startForResult(activity, 10001, false, 12);
            }
        } else if (value instanceof Integer) {
            int percent = (Integer) value;
            activity.runOnUiThread(() -> activity.setProgressPercent(percent));
        }
        // The listener contract returns Object, and Unit.INSTANCE is handed back whatever the kind
        // or value.
        return Unit.INSTANCE;
    }
}
