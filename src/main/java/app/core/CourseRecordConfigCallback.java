/*
 * Drives the recording setup screen through one callback class whose step number picks what invoke
 * does. Step 0 applies a mix-balance percent, and steps 1 to 3 each show a dialog or tip that,
 * when the user answers true, creates a new instance holding the next step. The chain runs overlay
 * permission, then closing any earlier float window or recorder, then either starting the course
 * recording service directly or asking for headphone confirmation and permissions, and it ends at
 * the default step, which launches the screen-capture request. Every step reads and writes state
 * on the shared activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import androidx.activity.result.ActivityResultLauncher;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;
import com.ab.main.ui.server.CourseRecordService;
import com.ab.main.ui.server.RecordService;

import java.util.ArrayList;
import kotlin.Unit;

public final class CourseRecordConfigCallback implements Action2 {
    public final int step;
    public final CourseRecordConfigActivity activity;

    /**
     * The step value selects the branch in invoke: 0 sets the balance, 1 to 3 are chained
     * confirmations, and any other value launches screen capture.
     */
    public CourseRecordConfigCallback(CourseRecordConfigActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit directly = Unit.INSTANCE;
        CourseRecordConfigActivity activity = this.activity;
        switch (this.step) {
            case 0:
                int percent = ((Integer) value).intValue();
                activity.configVo.setMixBalancePercent(percent);
                // Refreshes the percent labels right after the value changes, so the text on
                // screen matches configVo.
                activity.updatePercentTexts();
                break;
            case 1:
                boolean isPaused = ((Boolean) value).booleanValue();
                if (isPaused) {
                    ArrayList arrayList = OverlayPermissionUtil.overlayPermissions;
                    // Only a true answer moves on; the dialog's callback is step 2, which
                    // continues the flow.
                    OverlayPermissionUtil.showOverlayPermissionDialog(activity, null, null, new CourseRecordConfigCallback(activity, 2));
                    break;
                }
                break;
            case 2:
                boolean isTempPause = ((Boolean) value).booleanValue();
                if (isTempPause) {
                    CourseRecordConfigActivity activity1 = this.activity;
                    activity1.getClass();
                    RecordService recordService = RecordService.instance;
                    // Both running services are checked before anything new starts, so a float
                    // window or recorder left from an earlier session is closed first; either
                    // service instance may be null, and then its part is skipped.
                    if (recordService != null) {
                        FloatRecordSession session = recordService.session;
                        FloatSessionBase sessionBase = session == null ? null : (FloatSessionBase) session.stopped;
                        if (sessionBase != null && sessionBase.isWindowShowing()) {
                            sessionBase.dismissWindow();
                        }
                    }
                    CourseRecordService service = CourseRecordService.instance;
                    if (service != null) {
                        CourseRecordSession session2 = service.session;
                        CourseRecorder controller = session2 == null ? null : session2.recorder;
                        // stop is skipped when the recorder's state equals 3.
                        if (controller != null && controller.state != 3) {
                            controller.stop();
                        }
                    }
                    CourseRecordConfigVo config = activity1.configVo;
                    // When system capture is needed, the service start waits for the headphone
                    // dialog, whose confirm callback is step 3; otherwise the service starts at
                    // once.
                    if (config.needsSystemCapture()) {
                        int titleRes = StringRes.str_course_record_mix_headphone_title;
                        CxwkApplication application = CxwkApplication.instance;
                        String title = ErrorLog.resolveString(titleRes, "getString(...)");
                        String message = ErrorLog.resolveString(StringRes.str_course_record_mix_headphone_content, "getString(...)");
                        String positiveText = ErrorLog.resolveString(StringRes.str_course_record_mix_headphone_confirm, "getString(...)");
                        String negativeText = ErrorLog.resolveString(StringRes.str_cancel, "getString(...)");
                        CourseRecordConfigCallback confirmAction = new CourseRecordConfigCallback(activity1, 3);

                        AudioClipper.showBottomConfirmDialog(activity1, title, message, positiveText, negativeText, false, false, confirmAction);
                    } else {
                        Intent intent = new Intent(activity1, CourseRecordService.class);
                        CourseRecordConfigVo.CREATOR.getClass();
                        CourseRecordIntents.writeToIntent(intent, config);
                        // The configuration travels inside the intent. After the foreground
                        // service starts, moveTaskToBack(true) sends this activity's task to the
                        // background.
                        activity1.startForegroundService(intent);
                        activity1.moveTaskToBack(true);
                    }
                }
                break;
            case 3:
                boolean isConfirmed = ((Boolean) value).booleanValue();
                if (isConfirmed) {
                    CourseRecordConfigActivity activity1 = this.activity;
                    activity1.getClass();
                    AudioClipper clipper = new AudioClipper(10);
                    CourseRecordConfigCallback allGrantedAction = new CourseRecordConfigCallback(activity1, 4);
                    // Once all permissions are granted, step 4, the default branch, runs and asks
                    // for screen capture.
                    AudioClipper.showApplyPermissionTip(clipper, activity1, PermissionTips.titleFor(activity1), null,
                            PermissionTips.messageFor(activity1), null, null, allGrantedAction, 108);
                }
                break;
            default:
                boolean isSingleRecord = ((Boolean) value).booleanValue();
                if (isSingleRecord) {
                    CxwkApplication application = CxwkApplication.instance;
                    Context appContext = AppContextHolder2.get();
                    // If no MediaProjectionManager is available, getSystemService returns null and
                    // the next line throws NullPointerException.
                    MediaProjectionManager projectionManager = appContext.getSystemService(MediaProjectionManager.class);
                    Intent intent = projectionManager.createScreenCaptureIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "createScreenCaptureIntent(...)");
                    ActivityResultLauncher launcher = activity.recordLauncher;
                    // A launcher that was never set raises an exception here, and no capture
                    // request is launched.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registerForActivity");
                        throw null;
                    }
                    launcher.launch(intent);
                }
                break;
        }
        return directly;
    }
}
