/*
 * Adapts the OCR record screen to a Kotlin no-argument callback: when the wizard finishes, invoke
 * hands control back to the activity's resumePendingPermissionCheck and returns Unit. The activity
 * and kind are fixed at construction.
 */
package app.core;

import com.ab.main.ui.module.record.OcrRecordConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion of the transcription permission wizard on the OCR record screen (kind 1: finished on a resume,
 * kind 2: finished after start): the screen re-checks its permissions and starts the pending recording.
 */
public final class PermissionStepCallback implements Function0<Unit> {
    public final OcrRecordConfigActivity activity;
    public final int kind;

    public PermissionStepCallback(OcrRecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.resumePendingPermissionCheck();
        return Unit.INSTANCE;
    }
}
