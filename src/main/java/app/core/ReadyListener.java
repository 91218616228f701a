/*
 * Bridges Transformer callbacks to a thread waiting on the latch. finished, errorHolder and the
 * tracker are shared with that waiter, which tells success from failure by finished or by a
 * non-null error.
 */
package app.core;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Media3Runner's export listener: a completed export reports 100 and sets finished; a failed one
 * keeps its error. Either way the waiting caller is released through the latch.
 */
public final class ReadyListener implements Transformer.Listener {
    public final ProgressTracker progress;
    public final AtomicBoolean finished;
    public final CountDownLatch readyLatch;
    public final AtomicReference errorHolder;
    public final String path;

    public ReadyListener(ProgressTracker progress, AtomicBoolean finished, CountDownLatch readyLatch,
                         AtomicReference errorHolder, String path) {
        this.progress = progress;
        this.finished = finished;
        this.readyLatch = readyLatch;
        this.errorHolder = errorHolder;
        this.path = path;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult exportResult) {
        if (progress != null) {
            progress.report(100);
        }
        // finished is set before countDown, so a waiter released by await already sees it as true.
        finished.set(true);
        readyLatch.countDown();
    }

    @Override
    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        // The error is stored before the latch opens for the same reason; finished stays false on
        // failure.
        errorHolder.set(exportException);
        // The log line names the output path and the exception message.
        AudioEngine.log('W', "Media3Runner: 导出失败 path=" + path + " error=" + exportException.getMessage());
        readyLatch.countDown();
    }
}
