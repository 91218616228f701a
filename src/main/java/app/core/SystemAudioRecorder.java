/*
 * State is shared between the thread that calls stop and the writer: recording and bytesWritten
 * are atomics and outputStream is volatile. The projection and AudioRecord fields are set to null
 * as they are released, so releasing a second time does nothing.
 */
package app.core;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.ab.main.ui.server.RecordService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records what other apps play (playback capture through a screen-capture grant) into the task's
 * PCM file. The controller sets it up; the read loop (DispatchTask4 kind 4) writes while
 * recording is set and counts down flushLatch when the file is complete.
 */
public final class SystemAudioRecorder {
    public final RecordService recordService;
    public final String taskId;
    /** Capture media and unknown usages only, leaving UI sounds out. */
    public final boolean keepAlive;
    /** Encode MP3 while recording. */
    public final boolean forceStop;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public final AtomicLong bytesWritten = new AtomicLong(0L);
    public MediaProjection mediaProjection;
    public boolean projectionStarted;
    public Object projectionCallback;
    public AudioPlaybackCaptureConfiguration captureConfig;
    public AudioRecord audioRecord;
    public int bufferSize;
    /**
     * Starts with a count of 0, so stop does not wait when no recording was ever set up.
     */
    public CountDownLatch flushLatch = new CountDownLatch(0);
    public volatile FileOutputStream outputStream;
    public RecordCallback recordThread;
    public AdapterCallback transferThread;

    public SystemAudioRecorder(RecordService recordService, String taskId, boolean keepAlive, boolean forceStop) {
        this.recordService = recordService;
        this.taskId = taskId;
        this.keepAlive = keepAlive;
        this.forceStop = forceStop;
    }

    /** Ends the read loop, waits for the file to be complete, then frees the recorder and the grant. */
    public void stop() {
        // Cleared before the recorder stops, so a writer checking recording ends its loop.
        recording.set(false);
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                // Stopping an uninitialized recorder throws IllegalStateException, which is
                // ignored so that cleanup still runs.
                record.stop();
            } catch (IllegalStateException ignored) {
            }
        }
        try {
            // Releasing before the latch reaches zero could free the recorder while the writer is
            // still using it.
            flushLatch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and cleanup goes on without the wait.
            Thread.currentThread().interrupt();
        }
        releaseAudioRecord();
        releaseProjection();
    }

    /** Pushes what has been written so far to storage, so bytesWritten matches the file. */
    public void flushPcmBuffer() {
        // The volatile field is read once, so a concurrent change cannot swap the stream between
        // the null check and flush.
        FileOutputStream stream = outputStream;
        if (stream == null) {
            return;
        }
        try {
            stream.flush();
        } catch (IOException e) {
            Logger3.log("==>>RecordBySystemUtil flush 失败: " + e.getMessage());
        }
    }

    public void releaseAudioRecord() {
        AudioRecord record = audioRecord;
        // The field is cleared before release, so a second call sees null and releases nothing.
        audioRecord = null;
        if (record != null) {
            record.release();
        }
    }

    public void releaseProjection() {
        MediaProjection projection = mediaProjection;
        mediaProjection = null;
        // projectionStarted drops to false even when no projection was held.
        projectionStarted = false;
        if (projection != null) {
            projection.stop();
        }
    }
}
