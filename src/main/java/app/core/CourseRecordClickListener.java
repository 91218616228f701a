/*
 * Routes a click by clickType: 0 and 1 pass that same value to the activity's applySourceType, and
 * any other value goes through PermissionRequester with a CourseRecordTask(activity, 1).
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;

public final class CourseRecordClickListener implements View.OnClickListener {
    public final int clickType;
    public final CourseRecordConfigActivity activity;

    /**
     * clickType is fixed per instance, so a different action needs a different listener object.
     */
    public CourseRecordClickListener(CourseRecordConfigActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                activity.applySourceType(0);
                break;
            case 1:
                activity.applySourceType(1);
                break;
            default:
                PermissionRequester.request(activity, null, null, new CourseRecordTask(activity, 1));
                break;
        }
    }
}
