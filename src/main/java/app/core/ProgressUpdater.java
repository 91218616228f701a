/*
 * Progress callback returning Unit. Depending on caseId, it passes the stored value to an
 * AudioFormVideoActivity's updateProgress or writes it to a ProgressHolder's bar and percent
 * label.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import kotlin.Unit;

public final class ProgressUpdater implements CancelSignal {
    public final int caseId;
    public final Object target;
    public final int value;

    public ProgressUpdater(Object obj, int i, int caseId) {
        this.caseId = caseId;
        this.target = obj;
        this.value = i;
    }

    @Override // app.core.CancelSignal
    public final Object invoke() {
        // Cases 0 and 1 make the same call. Any other caseId treats target as a ProgressHolder.
        switch (this.caseId) {
            case 0: {
                int i = this.value;
                int mode = AudioFormVideoActivity.defaultMode;
                ((AudioFormVideoActivity) this.target).updateProgress(i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i2 = this.value;
                int mode = AudioFormVideoActivity.defaultMode;
                ((AudioFormVideoActivity) this.target).updateProgress(i2);
                return Unit.INSTANCE;
            }
            default:
                int i3 = this.value;
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                progressHolder.progressBar.setProgress(i3);
                // The label is the number followed by a percent sign, so 42 becomes "42%". The
                // value is not clamped here.
                progressHolder.percentText.setText(i3 + "%");
                return Unit.INSTANCE;
        }
    }
}
