/*
 * Runs WSOLA processing with the given tempo from a piped input stream to a piped output stream,
 * as a Runnable on its own thread. The boolean result goes into the shared AtomicBoolean, and any
 * Throwable goes into errorHolder and is logged. Both pipes are closed in a finally block on
 * success and on failure, so the reader of the output side sees end of stream.
 */
package app.core;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PcmEditPipelineTask implements Runnable {

    // 两种模式执行相同的流程
    public final int mode;
    public final AtomicBoolean done;
    public final PipedInputStream inputStream;
    public final PipedOutputStream outputStream;
    public final float tempo;
    public final TargetFormat params;
    public final long offset;
    public final ProgressCallback clipSource;
    public final TimeoutConfig range;
    public final CancelSignal cancelCheck;
    public final ContinuationImpl3 errorHolder;

    public PcmEditPipelineTask(AtomicBoolean done, PipedInputStream inputStream, PipedOutputStream outputStream,
            float tempo, TargetFormat params, long offset, ProgressCallback clipSource, TimeoutConfig range,
            CancelSignal cancelCheck, ContinuationImpl3 errorHolder, int mode) {
        this.mode = mode;
        this.done = done;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.tempo = tempo;
        this.params = params;
        this.offset = offset;
        this.clipSource = clipSource;
        this.range = range;
        this.cancelCheck = cancelCheck;
        this.errorHolder = errorHolder;
    }

    @Override
    public final void run() {
        AtomicBoolean result = done;
        PipedInputStream input = inputStream;
        PipedOutputStream output = outputStream;
        float speed = tempo;
        TargetFormat format = params;
        long startOffset = offset;
        ProgressCallback clip = clipSource;
        TimeoutConfig span = range;
        CancelSignal cancelled = cancelCheck;
        ContinuationImpl3 holder = errorHolder;
        try {
            try {
                // format and span are read inside the try, so a null there ends up in errorHolder
                // instead of escaping the thread.
                int fmtA = format.sampleRate;
                int fmtB = format.channelCount;
                int rangeStart = span.start;
                int rangeEnd = span.end;
                // A ProgressTracker exists only when a clip callback is present and the span is
                // non-empty. For example, start 0 and end 100 get one, while start 100 and end 100
                // pass null to process.
                ProgressTracker p = (clip != null && rangeStart < rangeEnd)
                        ? new ProgressTracker(clip, rangeStart, rangeEnd, 0) : null;
                Intrinsics.checkNotNullParameter(input, "inputStream");
                Intrinsics.checkNotNullParameter(output, "outputStream");
                Intrinsics.checkNotNullParameter(cancelled, "isCancelled");
                result.set(WsolaProcessor.INSTANCE.process(input, output, speed, fmtA, fmtB, startOffset, p, cancelled));
            } catch (Throwable error) {
                // Catching Throwable keeps every failure on this thread, where the error is stored
                // for whoever later reads holder.error.
                holder.error = error;
                Logger3.log("PcmEditFastPipeline: WSOLA 线程异常 error=" + error.getMessage());
            }
        } finally {
            try {
                // Output closes before input, in one try, so an exception from output.close skips
                // input.close and is swallowed.
                output.close();
                input.close();
            } catch (Exception error) {
            }
        }
    }
}
