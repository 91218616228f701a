/*
 * A zero-argument callback holding the record activity; invoking it calls resumeAfterPermission
 * unless the activity is finishing, and it always returns Unit.
 */
package app.core;

import com.ab.main.ui.module.record.RecordConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when the record screen's permission wizard completes: recording resumes if it was waiting. */
public final class WizardStepCallback implements Function0<Unit> {
    public final RecordConfigActivity activity;
    public final int kind;

    public WizardStepCallback(RecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Skipping a finishing activity avoids restarting work on a screen that is being torn
        // down.
        if (!activity.isFinishing()) {
            activity.resumeAfterPermission();
        }
        return Unit.INSTANCE;
    }
}
