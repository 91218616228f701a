/*
 * Keeps a sliding window of decoded input frames, one float array per channel, with base giving
 * the absolute number of the first stored frame. For each output frame n the loop computes the
 * input position t = n*step and reads until frame floor(t)+half is present or the input ends. It
 * then sums the 2*half neighbours, weighted by a precomputed kernel table, for each channel.
 * Reading, decoding and writing happen in one loop, so memory depends on the window size, not on
 * the stream length.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts 16-bit little-endian interleaved PCM from one sample rate to another while copying it; the work is
 * done by the constructor. Windowed-sinc interpolation (Hann window, 8 zero crossings, low-pass at the lower
 * Nyquist frequency), streamed in blocks so any length fits in memory. The output stream is flushed, not closed.
 */
public final class ResamplingCopier {
    private static final int TABLE_STEPS = 512;

    public ResamplingCopier(InputStream in, OutputStream out, int inRate, int outRate, int channels) throws IOException {
        int ch = Math.max(1, channels);
        // Input frames advanced per output frame; for example, 48000 to 44100 gives about 1.088
        // and 22050 to 44100 gives 0.5.
        double step = (double) inRate / outRate;
        double cutoff = Math.min(1.0, (double) outRate / inRate);
        // Taps on each side of t. Upsampling gives 8; 48000 to 16000 gives a cutoff of 1/3 and so
        // 24.
        int half = (int) Math.ceil(8 / cutoff);
        // The two extra entries keep kernel[index + 1] in bounds when the distance reaches exactly
        // half.
        float[] kernel = new float[half * TABLE_STEPS + 2];
        for (int i = 0; i < kernel.length; i++) {
            double d = (double) i / TABLE_STEPS;
            double x = Math.PI * cutoff * d;
            double sinc = d == 0 ? 1.0 : Math.sin(x) / x;
            // Multiplying by cutoff keeps the passband gain near one when downsampling widens the
            // sinc, and weights at a distance of half or more are zero.
            kernel[i] = d >= half ? 0f : (float) (cutoff * sinc * 0.5 * (1 + Math.cos(Math.PI * d / half)));
        }
        int capacity = 8192 + 2 * half;
        float[][] frames = new float[ch][capacity];
        long base = 0;
        int count = 0;
        boolean eof = false;
        byte[] raw = new byte[4096 * 2 * ch];
        int rawFill = 0;
        OutputStream output = new BufferedOutputStream(out, 65536);
        for (long n = 0; ; n++) {
            double t = n * step;
            long center = (long) Math.floor(t);
            while (!eof && base + count <= center + half) {
                long keepFrom = center - half + 1;
                // Frames before keepFrom are never needed again because t only grows. They are
                // shifted out only when the next read of up to 4096 frames would not fit.
                if (keepFrom - base > 0 && count + 4096 > capacity) {
                    int drop = (int) Math.min(keepFrom - base, count);
                    for (float[] channel : frames) {
                        System.arraycopy(channel, drop, channel, 0, count - drop);
                    }
                    base += drop;
                    count -= drop;
                }
                // If too little room is left after dropping, capacity becomes twice what is
                // needed; for example, count 9000 gives 26192.
                if (count + 4096 > capacity) {
                    capacity = (count + 4096) * 2;
                    for (int c = 0; c < ch; c++) {
                        frames[c] = java.util.Arrays.copyOf(frames[c], capacity);
                    }
                }
                int read = in.read(raw, rawFill, raw.length - rawFill);
                if (read < 0) {
                    eof = true;
                    break;
                }
                rawFill += read;
                // Only whole frames are decoded. For stereo, 4099 bytes give 1024 frames, and the
                // 3 leftover bytes are moved to the front for the next read.
                int whole = rawFill / (2 * ch);
                for (int f = 0; f < whole; f++) {
                    for (int c = 0; c < ch; c++) {
                        int at = (f * ch + c) * 2;
                        // Little-endian signed 16-bit: the low byte is masked, the shifted high
                        // byte carries the sign, and the value is scaled into [-1, 1); for
                        // example, the bytes 0x00 0x80 give -1.0.
                        frames[c][count] = (short) ((raw[at] & 0xFF) | (raw[at + 1] << 8)) / 32768f;
                    }
                    count++;
                }
                int used = whole * 2 * ch;
                System.arraycopy(raw, used, raw, 0, rawFill - used);
                rawFill -= used;
            }
            // Ends once t passes the last input frame after end of input, so the output length is
            // about the input length divided by step. Any partial trailing frame is dropped.
            if (eof && t >= base + count) {
                break;
            }
            for (int c = 0; c < ch; c++) {
                double sum = 0;
                // Taps outside the stored frames add nothing, so the stream's start and end behave
                // as silence. With equal rates only the k == t tap has a weight of about 1.
                for (long k = center - half + 1; k <= center + half; k++) {
                    if (k < base || k >= base + count) {
                        continue;
                    }
                    double position = Math.abs(t - k) * TABLE_STEPS;
                    int index = (int) position;
                    double fraction = position - index;
                    sum += frames[c][(int) (k - base)] * (kernel[index] + (kernel[index + 1] - kernel[index]) * fraction);
                }
                // Rounds back to 16-bit and clamps so that overshoot cannot wrap; for example, a
                // sum of 1.0 gives 32768, which is clamped to 32767.
                int value = (int) Math.max(-32768, Math.min(32767, Math.round(sum * 32768)));
                output.write(value);
                output.write(value >> 8);
            }
        }
        output.flush();
    }
}
