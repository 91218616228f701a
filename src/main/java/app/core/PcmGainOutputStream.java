/*
 * Applies a gain to 16-bit little-endian PCM before passing it downstream. Writes only ever go out
 * in whole frames, and leftover bytes are held in pending until the next write joins them. Call
 * finish at the end to zero-pad and emit the remainder; flush alone does not.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class PcmGainOutputStream extends OutputStream {
    public final OutputStream out;
    public final float gain;
    /**
     * Bytes per frame: two per sample per channel, e.g. stereo gives 4. A channel count of 0 makes
     * this 0, and write would then divide by zero.
     */
    public final int frameBytes;
    public byte[] pending;

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        // Single bytes go through the same buffering as array writes.
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int offset, int count) throws IOException {
        byte[] combined;
        Intrinsics.checkNotNullParameter(b, "b");
        if (count <= 0) {
            return;
        }
        // The bytes to process are the pending bytes followed by the new count bytes.
        if (this.pending.length == 0) {
            combined = ByteArrayOps.copyOfRange(b, offset, offset + count);
        } else {
            combined = new byte[this.pending.length + count];
            ByteArrayOps.copyInto(0, this.pending, 0, combined, this.pending.length);
            ByteArrayOps.copyInto(this.pending.length, b, offset, combined, offset + count);
        }
        // Rounds down to whole frames, e.g. frame size 4, pending 1 and count 10 give 11 bytes.
        // Then 8 are scaled and written and 3 kept.
        int whole = combined.length - (combined.length % this.frameBytes);
        if (whole > 0) {
            applyGain(whole, combined);
            this.out.write(combined, 0, whole);
        }
        this.pending = whole < combined.length ? ByteArrayOps.copyOfRange(combined, whole, combined.length) : new byte[0];
    }

    public PcmGainOutputStream(OutputStream downstream, float gain, int channelCount) {
        super();
        Intrinsics.checkNotNullParameter(downstream, "downstream");
        this.out = downstream;
        this.gain = gain;
        this.frameBytes = channelCount * 2;
        this.pending = new byte[0];
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        // Does not emit pending bytes; only finish does that.
        this.out.flush();
    }

    // Scales each little-endian 16-bit sample by the gain, clamped to the short range.
    public final void applyGain(int length, byte[] data) {
        int pos = 0;
        while (pos + 2 <= length) {
            int sample = (data[pos] & 255) | (data[pos + 1] << 8);
            if (sample >= 32768) {
                sample -= 65536;
            }
            // Rounded and clamped, e.g. sample 20000 with gain 2.0 gives 40000, which clamps to
            // 32767.
            int scaled = MathUtils.clamp(FloatMath.round(sample * this.gain), -32768, 32767);
            if (scaled < 0) {
                // Negative results go back to unsigned 16-bit before splitting, e.g. -1 becomes
                // 65535, stored as bytes 255, 255.
                scaled += 65536;
            }
            data[pos] = (byte) (scaled & 255);
            data[pos + 1] = (byte) ((scaled >> 8) & 255);
            pos += 2;
        }
    }

    // Pads the trailing partial frame with zeros, applies the gain and writes it out.
    public final void finish() {
        try {
            if (!(this.pending.length == 0)) {
                byte[] rest = this.pending;
                // A fresh array is zero-filled, so the bytes after the remainder are silence.
                byte[] frame = new byte[this.frameBytes];
                ByteArrayOps.copyInto(0, rest, 0, frame, rest.length);
                applyGain(this.frameBytes, frame);
                this.out.write(frame, 0, this.frameBytes);
                this.pending = new byte[0];
            }
            this.out.flush();
        } catch (Throwable th) {
            // Rethrows IOException and other throwables as they are, without wrapping.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
