/*
 * Self-rescheduling poll: each run checks the latch, reads the Transformer from the shared
 * reference and re-posts itself on the same handler. The reference may still be empty early on; a
 * run then only reschedules.
 */
package app.core;

import android.os.Handler;

import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Polls a running Media3 export every 200 ms on its looper and hands the progress, when the
 * Transformer has one, to the tracker; it stops once the export has ended (the latch is down).
 */
public final class ReadyCheckTask implements Runnable {
    public final CountDownLatch readyLatch;
    public final AtomicReference result;
    public final ProgressHolder holder;
    public final ProgressTracker progress;
    public final Handler handler;

    public ReadyCheckTask(CountDownLatch readyLatch, AtomicReference result, ProgressHolder holder,
                          ProgressTracker progress, Handler handler, int kind) {
        this.readyLatch = readyLatch;
        this.result = result;
        this.holder = holder;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A zero count means the listener has already counted down. Returning here, before
        // postDelayed, is what ends the loop.
        if (readyLatch.getCount() == 0) {
            return;
        }
        Transformer transformer = (Transformer) result.get();
        // getProgress fills holder.progress only when it returns PROGRESS_STATE_AVAILABLE, and it
        // is called even when no tracker is set.
        if (transformer != null && transformer.getProgress(holder) == Transformer.PROGRESS_STATE_AVAILABLE
                && progress != null) {
            progress.report(holder.progress);
        }
        handler.postDelayed(this, 200L);
    }
}
