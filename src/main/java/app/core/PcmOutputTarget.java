/*
 * Destination for decoded PCM chunks. The chunks arrive with their presentation times in
 * microseconds. When an end time is set, write converts the time left before endMs into a whole
 * number of bytes and truncates the chunk to that count. It returns false once the end is reached
 * or the write fails. completed records whether any bytes have been written successfully.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where decoded 16-bit PCM goes: a file (opened at construction) or a given stream. With an end time, bytes at or
 * past endMs are dropped and writing stops. completed turns true once some PCM was written, false again on a write error.
 */
public final class PcmOutputTarget {
    public final OutputStream output;
    public final Long endMs;
    public int sampleRate;
    public int channels;
    public boolean completed;

    public PcmOutputTarget(String path, Long endMs, int sampleRate, int channels) throws IOException {
        this(new FileOutputStream(path), endMs, sampleRate, channels);
    }

    public PcmOutputTarget(OutputStream output, Long endMs, int sampleRate, int channels) {
        this.output = output;
        this.endMs = endMs;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** Writes a chunk that starts at ptsUs; false once the end time is reached or a write failed. */
    public boolean write(byte[] data, long ptsUs) {
        int length = data.length;
        boolean more = true;
        if (endMs != null) {
            // A frame is 2 bytes per channel; a channel count of 0 or less counts as 1.
            int frame = Math.max(channels, 1) * 2;
            // For example, endMs 2000, ptsUs 1,500,000, 44100 Hz stereo: 500,000 µs * 44100 /
            // 1,000,000 = 22050 frames * 4 = 88200 bytes.
            long allowed = (endMs * 1000L - ptsUs) * sampleRate / 1_000_000L * frame;
            if (allowed < length) {
                // A chunk that starts at or past the end gets a negative allowance and writes 0
                // bytes.
                length = (int) Math.max(allowed, 0L);
                more = false;
            }
        }
        try {
            output.write(data, 0, length);
        } catch (IOException e) {
            completed = false;
            // A failed write returns false even when more data would have been allowed.
            return false;
        }
        // A zero-length write leaves completed as it was.
        if (length > 0) {
            completed = true;
        }
        return more;
    }
}
