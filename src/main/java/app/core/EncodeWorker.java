/*
 * Runs on its own thread and reads PCM from the pipe's input end. Kind 1 feeds the AAC/M4A encoder
 * and any other kind feeds the MP3 encoder, each with the source's size estimate, path, sample
 * rate, channels and bit rate, plus the tracker and cancel signal. The boolean result ends up in
 * encodeOk and any throwable in encodeError, so the starting side reads both shared holders
 * instead of a return value.
 */
package app.core;

import java.io.PipedInputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encoder thread of a PCM pipe: reads PCM from the pipe and writes AAC/M4A (kind 1, source a
 * PcmSource) or MP3 (kind 0, source an PcmSource). The encoder's result goes to encodeOk, a
 * failure to encodeError; the pipe is closed at the end either way so the writer never blocks.
 */
public final class EncodeWorker implements Runnable {
    public final AtomicBoolean encodeOk;
    public final PipedInputStream input;
    public final Object source;
    public final ProgressTracker tracker;
    public final CancelSignal cancel;
    public final ContinuationImpl3 encodeError;
    public final int kind;

    public EncodeWorker(AtomicBoolean encodeOk, PipedInputStream input, Object source, ProgressTracker tracker,
                        CancelSignal cancel, ContinuationImpl3 encodeError, int kind) {
        this.encodeOk = encodeOk;
        this.input = input;
        this.source = source;
        this.tracker = tracker;
        this.cancel = cancel;
        this.encodeError = encodeError;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                PcmSource src = (PcmSource) source;
                // The AAC encoder takes cancellation as a callback, so cancel.invoke is wrapped in
                // a lambda and checked each time the encoder calls it. The MP3 encoder takes the
                // signal object directly.
                encodeOk.set(AacM4aEncoder.encodeStream(input, src.estimatedBytes, src.path, src.sampleRate, src.channels,
                        src.bitRate, tracker, () -> cancel.invoke()));
            } else {
                PcmSource src = (PcmSource) source;
                encodeOk.set(Mp3LameEncoder.encodeFile(input, src.estimatedBytes, src.path, src.sampleRate, src.channels,
                        src.bitRate, tracker, cancel));
            }
        } catch (Throwable error) {
            // Catching Throwable keeps any error, not only exceptions, from escaping the thread.
            // In that case encodeOk keeps whatever value it held before.
            encodeError.error = error;
            Logger3.log("PcmStreamPipeRunner: encoder thread failed error=" + error.getMessage());
        } finally {
            try {
                // This runs after success, failure or a throw alike, so the pipe's reader end is
                // always closed. A failure to close is ignored because the outcome is already
                // recorded.
                input.close();
            } catch (Exception ignored) {
            }
        }
    }
}
