/*
 * Holds the shared, mutable state of one mixed recording in public fields that other code reads
 * and writes. The constructor fixes the service, task id and gains. The records, buffer size and
 * listener are assigned later.
 */
package app.core;

import android.media.AudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of a mixed (microphone + system audio) course recording: the two AudioRecords, their read
 * size and mix gains (microphone gain from its volume percent), whether it runs, its listener, and a
 * latch released when the writer stops.
 */
public final class CourseRecordByMixUtil {
    public final Object service;
    public final String taskId;
    public final int micVolumePercent;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public AudioRecord primaryRecord;
    public AudioRecord secondaryRecord;
    public int bufferSize;
    public final float gain;
    public final float gain1 = 1.0f;
    public MicRecordSession.LevelListener listener;
    public CountDownLatch finishedLatch = new CountDownLatch(1);

    public CourseRecordByMixUtil(Object service, String taskId, int micVolumePercent) {
        this.service = service;
        this.taskId = taskId;
        this.micVolumePercent = micVolumePercent;
        // Percent becomes a linear factor with no clamping: 80 gives 0.8f and 150 gives 1.5f.
        this.gain = micVolumePercent / 100f;
    }

    /** Ready for a new run: a fresh latch. */
    public void reset() {
        // A counted-down latch cannot be re-armed, so each run gets a new one; code still holding
        // the old instance is not affected.
        finishedLatch = new CountDownLatch(1);
    }
}
