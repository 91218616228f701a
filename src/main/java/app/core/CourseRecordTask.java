package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;
import com.ab.main.ui.server.CourseRecordService;

import kotlin.Unit;

/**
 * Start of a course recording once the microphone permission is answered: nothing without it;
 * microphone only starts the recording service at once, mixing in system audio first asks for
 * screen capture consent (the answer starts the service).
 */
public final class CourseRecordTask implements Action2 {
    public final CourseRecordConfigActivity activity;

    public CourseRecordTask(CourseRecordConfigActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object granted) {
        if (!Boolean.TRUE.equals(granted)) {
            return Unit.INSTANCE;
        }
        CourseRecordConfigVo config = activity.configVo;
        if (config.needsSystemCapture()) {
            MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            activity.recordLauncher.launch(manager.createScreenCaptureIntent());
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(activity, CourseRecordService.class);
        CourseRecordIntents.writeToIntent(intent, config);
        activity.startForegroundService(intent);
        activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }
}
