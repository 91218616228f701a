/*
 * Turns the result of a media export into a signal for a thread waiting on the latch. On failure
 * it stores the exception in the shared reference and logs it with the output path. On success it
 * reports 100 percent to the listener, if there is one. Each callback counts the latch down, so a
 * waiter resumes either way and can read the error reference to tell which path ran.
 */
package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ExportListener implements TransformerListener {
    public final ProgressListener listener;
    public final CountDownLatch latch;
    public final AtomicReference error;
    public final String path;

    public ExportListener(
            ProgressListener listener,
            CountDownLatch latch,
            AtomicReference error,
            String path) {
        this.listener = listener;
        this.latch = latch;
        this.error = error;
        this.path = path;
    }

    @Override
    public void onExportError(TransformerConfig composition,
                              TimelineSegment exportResult,
                              Exception exportException) {
        Intrinsics.checkNotNullParameter(composition, "composition");
        // The exception is stored before countDown, so a thread returning from await sees it.
        this.error.set(exportException);
        String errorMessage = exportException.getMessage();
        Logger3.log("Media3AudioTransformer: 导出失败 path=" + this.path + " error=" + errorMessage);
        this.latch.countDown();
    }

    @Override
    public void onExportCompleted(TransformerConfig composition,
                                  TimelineSegment exportResult) {
        Intrinsics.checkNotNullParameter(composition, "composition");
        ProgressListener pl = this.listener;
        // The listener may be null; the latch is still released.
        if (pl != null) {
            pl.onProgress(100);
        }
        this.latch.countDown();
    }
}
