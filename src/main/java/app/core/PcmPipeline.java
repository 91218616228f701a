/*
 * Breaks a 16-bit PCM stream into fixed-size blocks of float samples. run reads each block and
 * passes it to every processor in the order they were added, then reads the next block. That block
 * begins with the last overlap frames of the one before. A processor that returns false skips the
 * remaining processors for that block only. stop, which may come from another thread, ends the
 * loop after the current block. secondsProcessed counts only the bytes newly read, never the
 * repeated overlap.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads 16-bit little-endian PCM in overlapping blocks of frames and hands each block to its processors in order.
 * buffer holds the block as interleaved samples in -1..1 (a processor may replace it with its output), overlap
 * the frames at its start that the previous block already held. The last block is padded with silence.
 */
public final class PcmPipeline {
    public final InputStream input;
    public final PcmConfig format;
    public final int channels;
    public float[] buffer;
    public int overlap;
    /**
     * The list is copy-on-write, so processors can be added while run iterates without a
     * ConcurrentModificationException.
     */
    private final List<Action2<PcmPipeline, Boolean>> processors = new CopyOnWriteArrayList<>();
    /**
     * The pipeline's own block array; next block's overlap is copied from here, not from buffer,
     * so a processor replacing buffer does not change what is carried over.
     */
    private float[] samples;
    private int blockOverlap;
    private long bytesProcessed;
    /**
     * The flag is volatile, so a stop from another thread is seen by the run loop.
     */
    private volatile boolean stopped;

    public PcmPipeline(ViewPool stream, int bufferSize, int overlap) {
        this.input = stream.inputStream;
        this.format = (PcmConfig) stream.config;
        this.channels = Math.max(format.channels, 1);
        setStepSizeAndOverlap(bufferSize, overlap);
    }

    public void setStepSizeAndOverlap(int bufferSize, int overlap) {
        // The array holds bufferSize frames times channels samples, interleaved.
        this.samples = new float[bufferSize * channels];
        this.blockOverlap = overlap;
    }

    public void addProcessor(Action2 processor) {
        processors.add(processor);
    }

    public void run() throws IOException {
        int read = readBlock(true);
        // The loop ends when a read returns no bytes, so a final short block is still processed
        // before the loop ends.
        while (read > 0 && !stopped) {
            for (Action2<PcmPipeline, Boolean> processor : processors) {
                if (!processor.invoke(this)) {
                    break;
                }
            }
            if (!stopped) {
                // A block cut off by stop is not added to bytesProcessed.
                bytesProcessed += read;
                read = readBlock(false);
            }
        }
    }

    public void stop() {
        stopped = true;
    }

    public double secondsProcessed() {
        // For example, 176400 bytes of stereo at 44100 Hz: 176400 / 2 / 2 / 44100 = 1.0 s.
        return bytesProcessed / 2.0 / channels / format.sampleRate;
    }

    private int readBlock(boolean first) throws IOException {
        // For example, 1024 frames, overlap 256, stereo: keep 512 samples and read (2048 - 512) *
        // 2 = 3072 new bytes.
        int keep = first ? 0 : blockOverlap * channels;
        if (keep > 0) {
            System.arraycopy(samples, samples.length - keep, samples, 0, keep);
        }
        byte[] bytes = new byte[(samples.length - keep) * 2];
        int total = 0;
        // The loop keeps reading until the block is full or the stream ends, so short reads do not
        // produce short blocks.
        while (total < bytes.length) {
            int n = input.read(bytes, total, bytes.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        for (int i = 0; i < samples.length - keep; i++) {
            // Samples with no complete byte pair become 0, which pads the last block with silence;
            // an odd final byte is dropped.
            samples[keep + i] = 2 * i + 1 < total ? (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8)) / 32768f : 0f;
        }
        buffer = samples;
        overlap = keep / channels;
        // This is the number of new bytes only; 0 means the stream had nothing left.
        return total;
    }
}
