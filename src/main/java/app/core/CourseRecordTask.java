/*
 * Acts as the callback of the microphone permission request: the answer arrives as granted, and
 * only an exact Boolean.TRUE continues into the set-up chain. It returns Unit from either branch,
 * so the caller gets nothing back.
 */
package app.core;

import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;

import kotlin.Unit;

/**
 * Start of a course recording once the microphone permission is answered: nothing without it;
 * otherwise the set-up's chain (CourseRecordConfigCallback) asks for the overlay permission of the
 * course float, then starts the recording service (mixing in system audio first asks for screen
 * capture consent, whose answer starts the service).
 */
public final class CourseRecordTask implements Action2 {
    public final CourseRecordConfigActivity activity;

    public CourseRecordTask(CourseRecordConfigActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object granted) {
        // A null or false answer stops here without any prompt.
        if (!Boolean.TRUE.equals(granted)) {
            return Unit.INSTANCE;
        }
        // The course float needs the overlay permission: its step asks for it and goes on to start
        // the recording (CourseRecordConfigCallback steps 1 and 2).
        new CourseRecordConfigCallback(activity, 1).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
