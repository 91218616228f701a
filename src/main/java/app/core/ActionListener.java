/*
 * Callback whose kind field chooses the work; the type that activity must have depends on kind.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;

/**
 * Action2 of the audio tools, by kind: 0 shows the conversion progress (percent) on the format
 * conversion screen; once storage access is granted, 1 opens the multi-file selector of the join screen
 * and 2 the single-file selector of the format screen.
 */
public final class ActionListener implements Action2 {
    public final Object activity;
    public final int kind;

    public ActionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 needs a Number value and casts activity to AudioChangeTypeActivity; intValue
        // drops any fraction, so 42.9 shows as 42.
        if (kind == 0) {
            ((AudioChangeTypeActivity) activity).updateProgress(((Number) value).intValue());
        } else if (Boolean.TRUE.equals(value)) {
            // Only Boolean.TRUE gets here, so false or null changes nothing. Request code is
            // 10001, and the boolean is true only for kind 1, the multi-file case.
            Event2.startForResult((android.app.Activity) activity, 10001, kind == 1, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
