/*
 * factory is a settable static shared across the process. instance offers adjustVolume, which
 * reads PCM in 8192-byte chunks, scales each 16-bit sample and writes it straight out. A sample
 * split across two reads waits in carry until the next read supplies its high byte, so chunk
 * boundaries never misalign the byte pairs.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Process-wide audio helpers: the FFmpeg bridge the application installs at start-up (factory),
 * and a streaming volume change of 16-bit little-endian PCM (instance).
 */
public final class DefaultFactoryHolder {
    public static FfmpegBridge factory;
    public static final DefaultFactoryHolder instance = new DefaultFactoryHolder();

    /**
     * Copies PCM from input to output with every sample multiplied by gain (clipped to 16 bits);
     * length is the input size used for progress. False when cancelled or on a read/write error.
     */
    public boolean adjustVolume(InputStream input, OutputStream output, float gain, int sampleRate, int channelCount,
                                long length, ProgressTracker progress, CancelSignal cancel) {
        byte[] buffer = new byte[8192];
        long done = 0L;
        // -1 means no pending byte. Otherwise it holds the unsigned low byte of a sample cut off
        // at the end of the previous read.
        int carry = -1;
        try {
            int read;
            while ((read = input.read(buffer)) > 0) {
                // Cancellation is checked after each read, before anything from that chunk is
                // written.
                if (Boolean.TRUE.equals(cancel.invoke())) {
                    return false;
                }
                int start = 0;
                if (carry >= 0) {
                    // The high byte is not masked, so its sign extension gives the sample its
                    // sign. The carried low byte was already masked to 0..255.
                    writeSample(output, carry | (buffer[0] << 8), gain);
                    carry = -1;
                    start = 1;
                }
                int i = start;
                for (; i + 1 < read; i += 2) {
                    writeSample(output, (buffer[i] & 0xff) | (buffer[i + 1] << 8), gain);
                }
                if (i < read) {
                    carry = buffer[i] & 0xff;
                }
                done += read;
                if (progress != null && length > 0) {
                    // Capped at 99 so that 100 is sent only after flush succeeds. For example,
                    // 4096 of 8192 bytes reports 50.
                    progress.setProgress((int) Math.min(99L, done * 100L / length));
                }
            }
            output.flush();
        } catch (IOException e) {
            ErrorLog.log("DefaultFactoryHolder.adjustVolume failed: ", e.getMessage());
            return false;
        }
        if (progress != null) {
            progress.setProgress(100);
        }
        return true;
    }

    private static void writeSample(OutputStream output, int sample, float gain) throws IOException {
        // Example: sample -20000 at gain 2 rounds to -40000 and clips to -32768. Sample 1000 at
        // gain 0.5 becomes 500.
        int scaled = Math.max(-32768, Math.min(32767, Math.round(sample * gain)));
        output.write(scaled & 0xff);
        output.write((scaled >> 8) & 0xff);
    }
}
