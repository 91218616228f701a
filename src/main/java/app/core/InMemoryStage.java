/*
 * Runs one pass of an in-memory audio edit when invoked with an OutputStream. It reads the decoded
 * buffer as a stream and hands it to WsolaProcessor for speed kinds or to PcmGain for the rest,
 * returning their result. A ProgressTracker covers the range from the kind's start to progressEnd,
 * and cancel is passed through unchanged.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * PCM producer of an in-memory edit: writes a decoded buffer into the encoder's pipe with a gain (kinds 0 and 2) or
 * WSOLA-stretched to a speed (kinds 1 and 3); factor is the gain or the speed. Kinds 0 and 1 feed AAC, 2 and 3 MP3.
 * Progress runs from where the caller left it (45 for a volume change, 42 for a speed change) to progressEnd.
 */
public final class InMemoryStage implements Action2 {
    public final DecodedPcm buffer;
    public final float factor;
    public final Action2 progress;
    public final int progressEnd;
    public final CancelSignal cancel;
    public final int kind;
    /** The extra flag the speed callers pass (false there); it does not change what the stage writes. */
    public final boolean flag;

    public InMemoryStage(DecodedPcm buffer, float factor, Action2 progress, int progressEnd, CancelSignal cancel, int kind) {
        this(buffer, factor, progress, progressEnd, cancel, kind, false);
    }

    public InMemoryStage(DecodedPcm buffer, float factor, Action2 progress, int progressEnd, CancelSignal cancel, int kind,
                         boolean flag) {
        this.buffer = buffer;
        this.factor = factor;
        this.progress = progress;
        this.progressEnd = progressEnd;
        this.cancel = cancel;
        this.kind = kind;
        this.flag = flag;
    }

    /** Writes the edited PCM to the given output stream; true when the whole buffer was written. */
    @Override
    public Object invoke(Object output) {
        // Any kind other than 1 or 3, not only 0 and 2, takes the gain path.
        boolean speed = kind == 1 || kind == 3;
        int start = speed ? 42 : 45;
        // There is no tracker when progress is null or the range is empty; with progressEnd 40, a
        // speed edit would start at 42, so null is passed instead.
        ProgressTracker tracker = progress != null && start < progressEnd ? new ProgressTracker(progress, start, progressEnd, 0) : null;
        // Only the input stream is closed here; the output stream stays open for whoever supplied
        // it.
        try (ByteArrayInputStream in = buffer.toStream()) {
            if (speed) {
                // Speed needs the buffer's sample rate and channel count; gain does not.
                return WsolaProcessor.INSTANCE.process(in, (OutputStream) output, factor, buffer.sampleRate, buffer.channels,
                        buffer.data.length, tracker, cancel);
            }
            return PcmGain.copyWithGain(in, (OutputStream) output, factor, buffer.data.length, tracker, cancel);
        } catch (IOException e) {
            // invoke cannot declare IOException, so it is rethrown unchecked with the original as
            // its cause.
            throw new UncheckedIOException(e);
        }
    }
}
