/*
 * Copies a byte range of the task's newest recording file into a numbered PCM part and encodes
 * that part to MP3. A missing source, an empty range, an I/O error or an encoder failure sets the
 * failed flag instead of throwing. isReady reports that flag after finish has waited for the
 * executor to end.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cuts each finished voice message out of a recording task's PCM while the recording goes on: the
 * bytes between two markers become the part "seg_NNNNN.pcm" of the task folder and its MP3
 * "seg_NNNNN.mp3" (24 kHz mono, the recorder's format), one task at a time on the executor.
 */
public final class IncrementalMarkerProcessor {
    public final String taskId;
    public final Object lock = new Object();
    public final ArrayList markers = new ArrayList();
    public int nextIndex;
    public final AtomicInteger pendingTasks = new AtomicInteger(0);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile, so a failure set on one thread is seen by another thread calling isReady.
     */
    private volatile boolean failed;

    public IncrementalMarkerProcessor(String taskId) {
        this.taskId = taskId;
    }

    public void processSegment(int index, long start, long end, Marker5 marker, boolean saveAnyway) {
        File dir = RecordFiles.taskDir(taskId);
        File source = RecordFiles.latestFile(dir);
        // end <= start covers an empty or reversed range; nothing is written then.
        if (source == null || end <= start) {
            failed = true;
            return;
        }
        // Locale.ROOT keeps the digits ASCII; index 7 gives seg_00007.
        String name = String.format(Locale.ROOT, "seg_%05d", index);
        File pcm = new File(dir, name + ".pcm");
        try (RandomAccessFile in = new RandomAccessFile(source, "r"); FileOutputStream out = new FileOutputStream(pcm)) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            // The file may still be shorter than end, so the range is clipped: start 1000, end
            // 5000 and length 3000 copy 2000 bytes, and a start past the end leaves an empty part.
            long left = Math.min(end, in.length()) - start;
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                // If the file ends before left reaches zero, the bytes read so far are kept.
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        } catch (IOException e) {
            Logger3.log("IncrementalMarkerProcessor segment " + index + " failed: " + e.getMessage());
            failed = true;
            return;
        }
        // Never reports cancellation, so a segment always encodes to the end.
        CancelSignal notCancelled = new CancelSignal() {
            @Override
            public Object invoke() {
                return Boolean.FALSE;
            }
        };
        // Encodes mono at 24000 Hz; a false result from the encoder marks the processor failed.
        if (!Mp3Encoder.encodeToMp3(pcm.getPath(), new File(dir, name + ".mp3").getPath(), 1, 24000, pcm.getPath(), null, notCancelled, 0, 0)) {
            failed = true;
        }
    }

    /** Lets the queued segments finish (at most a minute) and takes no more. */
    public void finish() {
        // shutdown stops new work but lets queued tasks run; a timeout returns without an error,
        // and isReady tells the outcome.
        executor.shutdown();
        try {
            executor.awaitTermination(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** True when every queued segment was written and encoded. */
    public boolean isReady() {
        return !failed && pendingTasks.get() == 0;
    }
}
