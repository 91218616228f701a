/*
 * recording is volatile so a stop set on one thread is seen by the writer thread. The latch opens
 * after a single countDown and cannot be reset, so each instance serves one recording.
 */
package app.core;

import android.media.AudioRecord;

import java.util.concurrent.CountDownLatch;

/** State of a microphone course recording: its AudioRecord, whether it runs, and a latch released when the writer stops. */
public final class CourseRecordByMicUtil {
    public final String taskId;
    public volatile boolean recording;
    public AudioRecord record;
    public final CountDownLatch finishedLatch = new CountDownLatch(1);

    public CourseRecordByMicUtil(String taskId) {
        this.taskId = taskId;
    }
}
