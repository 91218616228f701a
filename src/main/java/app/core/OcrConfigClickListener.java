/*
 * One click listener per row of the setup screen, with the row chosen by kind. Each permission row
 * checks its permission through a helper. It then either moves on (settings or a row refresh) or
 * starts the request flow. The overlay and record rows pass an OcrDialogCallback that refreshes
 * the rows when the request ends.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.record.OcrRecordConfigActivity;

/**
 * Clicks of the OCR record setup screen: 0 starts recording, 1 the accessibility row, 2 the overlay row, 3 the
 * record permission row. A row whose permission is missing asks for it; a granted one opens its settings or
 * refreshes the rows.
 */
public final class OcrConfigClickListener implements View.OnClickListener {
    public final OcrRecordConfigActivity activity;
    public final int kind;

    public OcrConfigClickListener(OcrRecordConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the record permission branch.
        switch (kind) {
            case 0:
                activity.checkAndStartRecording();
                break;
            case 1:
                // When the check passes, the accessibility row opens system settings rather than
                // refreshing the rows, unlike the other two rows.
                if (MmkvStore.isSelectToSpeakEnabled(activity)) {
                    MmkvStore.openAccessibilitySettings(activity);
                } else {
                    // No callback is passed here, unlike the overlay and record rows.
                    MmkvStore.showAccessibilityDialog(activity, null, null, null);
                }
                break;
            case 2:
                if (OverlayPermissionUtil.hasOverlayPermission(activity)) {
                    activity.refreshReadinessStatus();
                } else {
                    // OcrDialogCallback of kind 0 refreshes the rows whatever the answer was.
                    OverlayPermissionUtil.showOverlayPermissionDialog(activity, null, null, new OcrDialogCallback(activity, 0));
                }
                break;
            default:
                if (RecordAudioPermission.hasPermission(activity)) {
                    activity.refreshReadinessStatus();
                } else {
                    // Kind 1 also refreshes the rows whatever the answer, so the record row
                    // updates after a refusal as well.
                    RecordAudioPermission.requestPermission(activity, null, null, new OcrDialogCallback(activity, 1));
                }
                break;
        }
    }
}
