/*
 * A CancelSignal bound to an OcrRecordConfigActivity and an index. Its check() resumes the
 * activity's pending permission check and returns Unit.
 */
package app.core;

import com.ab.main.ui.module.record.OcrRecordConfigActivity;
import kotlin.Unit;

public final class OcrRecordConfigTask implements CancelSignal {
    public final int index;
    public final OcrRecordConfigActivity activity;

    public OcrRecordConfigTask(OcrRecordConfigActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object check() {
        int i = this.index;
        OcrRecordConfigActivity activity = this.activity;
        // Index 0, index 1 and every other value take the same action, so the index never changes
        // what check() does or returns.
        switch (i) {
            case 0:
                int i2 = OcrRecordConfigActivity.defaultFlag;
                activity.resumePendingPermissionCheck();
                return Unit.INSTANCE;
            case 1:
                int i3 = OcrRecordConfigActivity.defaultFlag;
                activity.resumePendingPermissionCheck();
                return Unit.INSTANCE;
            default:
                int i4 = OcrRecordConfigActivity.defaultFlag;
                activity.resumePendingPermissionCheck();
                return Unit.INSTANCE;
        }
    }
}
