/*
 * Runs on its own thread as the reading end of a named pipe. It opens the pipe and hands the
 * stream, the audio format and an optional progress tracker to Mp3LameEncoder.encodeFile. The
 * result is written into the shared encodeOk flag. The latch is counted down on every exit, so a
 * thread waiting on it is released and can then read the flag.
 */
package app.core;

import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encoder side of the FIFO MP3 pipeline: reads the PCM the decoder writes into the named pipe and encodes it to
 * the MP3 file with LAME, then stores the outcome and counts the latch down, however it ends.
 */
public final class LameReader implements Runnable {
    public final String pipePath;
    public final AtomicBoolean encodeOk;
    public final CountDownLatch latch;
    public final long expectedBytes;
    public final String mp3Path;
    public final int sampleRate;
    public final int channels;
    public final int bitRate;
    public final Action2 progress;
    public final CancelSignal cancel;

    public LameReader(String pipePath, AtomicBoolean encodeOk, CountDownLatch latch, long expectedBytes, String mp3Path,
                      int sampleRate, int channels, int bitRate, Action2 progress, CancelSignal cancel) {
        this.pipePath = pipePath;
        this.encodeOk = encodeOk;
        this.latch = latch;
        this.expectedBytes = expectedBytes;
        this.mp3Path = mp3Path;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitRate = bitRate;
        this.progress = progress;
        this.cancel = cancel;
    }

    @Override
    public void run() {
        // Opening a FIFO for reading blocks until a writer opens the other end, so this thread
        // waits here for the decoder. Try-with-resources closes the pipe on every exit.
        try (FileInputStream input = new FileInputStream(pipePath)) {
            // With no progress callback the tracker stays null, and encodeFile gets null in its
            // place.
            ProgressTracker tracker = progress == null ? null : new ProgressTracker(progress, 1, 99, 0);
            encodeOk.set(Mp3LameEncoder.encodeFile(input, expectedBytes, mp3Path, sampleRate, channels, bitRate, tracker, cancel));
        } catch (Exception e) {
            AppLogger.log('W', "LameReader: FIFO encode failed path=" + mp3Path + " error=" + e.getMessage());
            // Any exception, including one from opening the pipe, is logged with the MP3 path and
            // leaves the flag false.
            encodeOk.set(false);
        } finally {
            // Counted down on success and on failure alike, so a waiter on the latch is never left
            // blocked by an exception here.
            latch.countDown();
        }
    }
}
