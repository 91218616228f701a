/*
 * State shared between the code that controls a recording and the thread running its record loop.
 * audioRecord and recording are volatile so each side sees the other's writes. stop is the only
 * logic here: it signals the loop, waits for it to finish writing, then releases the recorder.
 */
package app.core;

import android.media.AudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Microphone recording of one task: the record loop (DispatchTask4 kind 3) reads audioRecord while recording is
 * set, writes PCM (and, with useMp3, a live MP3), reports levels to recordCallback, and counts flushLatch down when
 * its files are closed.
 */
public final class MicAudioRecorder {
    public final String taskId;
    public final boolean useMp3;
    public int bufferSize;
    public volatile AudioRecord audioRecord;
    public volatile boolean recording;
    /**
     * Starting at count 0, await returns at once. stop only waits when a latch with a count above
     * zero has been stored here.
     */
    public CountDownLatch flushLatch = new CountDownLatch(0);
    public SuspendFunction2 callback;
    public RecordCallback recordCallback;

    public MicAudioRecorder(String taskId, boolean useMp3) {
        this.taskId = taskId;
        this.useMp3 = useMp3;
    }

    /** The level listener of the record loop. */
    public RecordCallback getProgressListener() {
        return recordCallback;
    }

    /** Ends the record loop, waits up to 3 s for it to close its files, then frees the microphone. */
    public void stop() {
        // Cleared first, so the loop ends before the recorder is stopped underneath it.
        recording = false;
        try {
            // The timeout result is ignored; after 3 s, stop goes on to free the microphone
            // anyway.
            flushLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared, then still frees the recorder.
            Thread.currentThread().interrupt();
        }
        AudioRecord record = audioRecord;
        // Clearing the field first means a second stop finds null and releases nothing twice.
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
        }
    }
}
