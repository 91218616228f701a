/*
 * Drives one MediaCodec decode from input to output in a single polling loop. Each pass checks for
 * cancellation, queues at most one extractor sample, then drains at most one output buffer. Input
 * ends with an end-of-stream flag. The loop ends when that flag comes out, when the sink declines
 * more, or on cancel.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function3;

/**
 * The MediaCodec decode loop: feeds the extractor's samples to the decoder and hands each decoded
 * PCM chunk (with the current output format and its time) to the sink, reporting progress by time.
 */
public final class DecodeLoop {
    /**
     * Both dequeues wait at most 10 ms, so cancellation is rechecked often.
     */
    private static final long TIMEOUT_US = 10_000L;

    private DecodeLoop() {
    }

    /**
     * False when cancelled; true at the end of the stream or when the sink returns false (it has
     * all it wants, or failed: the caller checks its sink). progress is a ProgressTracker or an
     * Action2 taking the percentage.
     */
    public static boolean run(MediaExtractor extractor, MediaCodec codec, double durationSeconds,
                              Function3<byte[], MediaFormat, Long, Boolean> sink, CancelSignal isCancelled,
                              Object progress, long totalDurationUs) {
        // An explicit total wins; otherwise seconds are converted, so 12.5 s gives 12,500,000 µs.
        // A total of zero turns progress off.
        long totalUs = totalDurationUs > 0L ? totalDurationUs : (long) (durationSeconds * 1_000_000d);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        MediaFormat outputFormat = null;
        boolean inputDone = false;
        int lastPercent = -1;
        while (true) {
            if (Boolean.TRUE.equals(isCancelled.invoke())) {
                return false;
            }
            if (!inputDone) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    ByteBuffer input = codec.getInputBuffer(inputIndex);
                    // A missing input buffer or a negative sample size is treated as the end of
                    // input.
                    int size = input == null ? -1 : extractor.readSampleData(input, 0);
                    if (size < 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Until this first arrives, the sink receives a null format.
                outputFormat = codec.getOutputFormat();
                continue;
            }
            if (outputIndex < 0) {
                continue;
            }
            boolean more = true;
            if (info.size > 0) {
                ByteBuffer output = codec.getOutputBuffer(outputIndex);
                // The chunk is copied out before the buffer is released, because the codec may
                // reuse that buffer.
                byte[] chunk = new byte[info.size];
                if (output != null) {
                    output.position(info.offset);
                    output.get(chunk);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                more = sink.invoke(chunk, outputFormat, info.presentationTimeUs);
                if (totalUs > 0L) {
                    // Clamped to 0..99 so that 100 is reported only at end of stream; 6,250,000 of
                    // 12,500,000 µs gives 50.
                    int percent = (int) Math.max(0L, Math.min(99L, info.presentationTimeUs * 100L / totalUs));
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        report(progress, percent);
                    }
                }
            } else {
                codec.releaseOutputBuffer(outputIndex, false);
            }
            if (!more) {
                // Stopping because the sink declined skips the final 100 report.
                return true;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                report(progress, 100);
                return true;
            }
        }
    }

    private static void report(Object progress, int percent) {
        // Any other progress object, null included, receives nothing.
        if (progress instanceof ProgressTracker) {
            ((ProgressTracker) progress).setProgress(percent);
        } else if (progress instanceof Action2) {
            ((Action2) progress).invoke(Integer.valueOf(percent));
        }
    }
}
