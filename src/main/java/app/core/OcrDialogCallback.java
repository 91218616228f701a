/*
 * Receives a dialog or permission answer as an Object and always returns Unit. Kinds other than 2
 * only refresh the readiness rows. Kind 2 launches the system screen-capture consent, and only
 * when the answer is Boolean.TRUE.
 */
package app.core;


import kotlin.Unit;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.ab.main.ui.module.record.OcrRecordConfigActivity;

/**
 * Dialog and permission answers of the OCR record setup screen: kinds 0 and 1 (overlay and record permission)
 * refresh the readiness rows; kind 2, once confirmed, asks for screen capture.
 */
public final class OcrDialogCallback implements ProgressListener {
    public final OcrRecordConfigActivity activity;
    public final int kind;

    public OcrDialogCallback(OcrRecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 2) {
            activity.refreshReadinessStatus();
        } else if (Boolean.TRUE.equals(value)) {
            // The consent intent comes from MediaProjectionManager and goes out through the
            // activity's result launcher, which is where its result returns.
            Intent intent = activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
            activity.getActivityResultLauncher().launch(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
