/*
 * The loop turns pipeline seconds into a capped percentage, forwards only changes, and stops the
 * pipeline on cancel.
 */
package app.core;

/**
 * Reports the progress of a running {@link PcmPipeline} from its own thread while running is set: every 200 ms it
 * sends the processed share of durationSeconds (0..99; the caller sends 100 on success) and stops the pipeline
 * once cancel answers true.
 */
public final class ProgressReporter {
    public final PcmPipeline pipeline;
    public final double durationSeconds;
    public final Action2 progress;
    public final CancelSignal cancel;
    /**
     * Volatile, so clearing it from another thread ends the loop at its next check, within one 200
     * ms sleep.
     */
    public volatile boolean running;
    public Thread thread;

    public ProgressReporter(PcmPipeline pipeline, double durationSeconds, Action2 progress, CancelSignal cancel) {
        this.pipeline = pipeline;
        this.durationSeconds = durationSeconds;
        this.progress = progress;
        this.cancel = cancel;
    }

    /** The reporting loop ({@link IndexedRunnable} kind 3 runs it on the reporter thread). */
    public void poll() {
        // -1 is never a valid percent, so the first pass always reports, even when the value is 0.
        int last = -1;
        while (running) {
            if (cancel != null && (Boolean) cancel.invoke()) {
                pipeline.stop();
                return;
            }
            // With 30 of 60 s processed this gives 50; at 60 of 60 it stays 99. A durationSeconds
            // of 0 gives NaN, cast to 0, until any seconds are processed, and 99 after that.
            int percent = (int) Math.min(99, pipeline.secondsProcessed() * 100 / durationSeconds);
            if (percent != last) {
                last = percent;
                progress.invoke(percent);
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
