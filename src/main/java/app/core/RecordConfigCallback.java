/*
 * Function0 callback that, when invoked, asks the record settings activity to resume after the
 * permission flow and returns Unit. It holds no state beyond the activity and kind.
 */
package app.core;

import com.ab.main.ui.module.record.RecordConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion of the transcription permission wizard on the record settings screen (kind 0: finished on a resume,
 * kind 3: finished after start): the screen re-checks its permissions and starts the pending recording.
 */
public final class RecordConfigCallback implements Function0<Unit> {
    public final RecordConfigActivity activity;
    public final int kind;

    public RecordConfigCallback(RecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.resumeAfterPermission();
        return Unit.INSTANCE;
    }
}
