/*
 * Converts each float block of a PcmPipeline into 16-bit PCM and writes it to output. The frames
 * at the block's start that repeat the previous block are skipped, so each frame is written once.
 * The shared written counter is updated atomically, so other threads can read the progress.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicLong;

/** Last stage of a {@link PcmPipeline}: writes each block past its overlap as 16-bit little-endian PCM and counts the bytes. */
public final class PcmOutputSink implements Action2<PcmPipeline, Boolean> {
    public final OutputStream output;
    public final AtomicLong written;

    public PcmOutputSink(OutputStream output, AtomicLong written) {
        this.output = output;
        this.written = written;
    }

    @Override
    public Boolean invoke(PcmPipeline pipeline) {
        float[] samples = pipeline.buffer;
        // The start is clamped so that an overlap larger than the buffer writes nothing instead of
        // failing.
        int from = Math.min(pipeline.overlap * pipeline.channels, samples.length);
        byte[] bytes = new byte[(samples.length - from) * 2];
        for (int i = from, j = 0; i < samples.length; i++, j += 2) {
            // Scaling by 32768 means 1.0 becomes 32768, which clamps to 32767; -1.0 maps exactly
            // to -32768.
            int value = Math.max(-32768, Math.min(32767, Math.round(samples[i] * 32768f)));
            bytes[j] = (byte) value;
            bytes[j + 1] = (byte) (value >> 8);
        }
        try {
            output.write(bytes);
        } catch (IOException e) {
            // The checked exception is wrapped because invoke cannot throw it; it propagates out
            // of PcmPipeline.run.
            throw new UncheckedIOException(e);
        }
        written.addAndGet(bytes.length);
        // Returning true lets the pipeline go on to any later processors.
        return true;
    }
}
