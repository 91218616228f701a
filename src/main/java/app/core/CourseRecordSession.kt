/*
 * Ties one task id to the recorder built for it and guards stopping, so the recorder is stopped at
 * most once even when stop calls race across threads.
 */
package app.core

import com.ab.main.ui.server.CourseRecordService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One course recording run by the service: its task id, its recorder, its controller (the float)
 * and whether it was stopped.
 */
class CourseRecordSession(
    @JvmField val service: CourseRecordService,
    @JvmField val taskId: String,
    creator: () -> CourseRecorder,
) {
    @JvmField val stoppedFlag = AtomicBoolean(false)
    /**
     * The creator runs during construction, so the recorder exists before any stop call.
     */
    @JvmField val recorder: CourseRecorder = creator()
    @JvmField var controller: RecordController? = null

    /** Stops the recorder once; later calls do nothing. */
    fun stop() {
        if (stoppedFlag.compareAndSet(false, true)) {
            recorder.stop()
        }
    }
}
