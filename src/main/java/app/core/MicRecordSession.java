/*
 * Plain shared state between a task and its record loop. record and running are volatile for
 * cross-thread visibility. latch starts at count 1, so a waiter blocks until the loop counts down
 * once.
 */
package app.core;

import android.media.AudioRecord;

import java.util.concurrent.CountDownLatch;

/**
 * Microphone recording of one course-record task: the record loop (ActionTask kind 15) reads {@code record} into
 * {@code buffer} while running is set, reports levels to the listener and counts latch down when done.
 */
public final class MicRecordSession {
    /** Told the level of each buffer read. */
    public interface LevelListener {
        void onProgress(short level);
    }

    public final String taskId;
    public volatile AudioRecord record;
    public volatile boolean running;
    public byte[] buffer;
    public int bufferSize;
    public LevelListener listener;
    public CountDownLatch latch = new CountDownLatch(1);

    public MicRecordSession(String taskId) {
        this.taskId = taskId;
    }
}
