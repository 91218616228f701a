/*
 * Each task stretches one input file into one output file on the thread that runs it. Several
 * tasks can share one latch, so a waiting thread blocks until every task has ended, then reads
 * each task's ok flag to learn its outcome.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Speed change of one channel (0 left, 1 right) of a split stereo PCM file, run on its own
 * thread; the result goes to ok and the latch is counted down whatever happens.
 */
public final class ChannelStretchTask implements Runnable {
    /**
     * Written only when stretch returns; after an exception it keeps whatever value it held before
     * run.
     */
    public final AtomicBoolean ok;
    public final String inputPath;
    public final String outputPath;
    public final float speed;
    public final int sampleRate;
    public final CancelSignal cancelled;
    public final CountDownLatch latch;

    public ChannelStretchTask(AtomicBoolean ok, String inputPath, String outputPath, float speed, int sampleRate,
                              CancelSignal cancelled, CountDownLatch latch, int channel) {
        this.ok = ok;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.speed = speed;
        this.sampleRate = sampleRate;
        this.cancelled = cancelled;
        this.latch = latch;
    }

    @Override
    public void run() {
        // try-with-resources closes the output file even when stretch throws, so the file handle
        // is not leaked.
        try (OutputStream output = new FileOutputStream(outputPath)) {
            ok.set(WsolaStretcher.stretch(inputPath, output, speed, sampleRate, 1, null, cancelled));
        } catch (Exception e) {
            Logger3.warn("ChannelStretchTask failed path=" + inputPath + " error=" + e.getMessage());
        } finally {
            // Runs in finally so a thread awaiting the latch is released even after a failure;
            // without it that await would never end.
            latch.countDown();
        }
    }
}
