/*
 * Mixes the bytes of a main PCM track with a looping background file, sample by sample. Each write
 * joins a byte held back from the previous call with the new data and keeps back any odd trailing
 * byte. It then reads the same number of background bytes and adds each background sample times
 * volume to the matching main sample. The sum is clamped to 16 bits and forwarded to out. The
 * background read position persists across writes, so the background keeps playing on from where
 * the last write left it.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Stream for decoded main-track PCM (16-bit little-endian, same format as the background file) that adds the
 * background PCM scaled by volume, looping the background, clips and writes the mix to out. Closing it closes
 * the background file only.
 */
public final class PcmMixWriter extends OutputStream {
    public final OutputStream out;
    public final RandomAccessFile background;
    public final long backgroundLength;
    public final float volume;
    /**
     * Byte offset of the next background read, always in 0..backgroundLength-1.
     */
    private long backgroundPosition;
    /**
     * The odd byte held back from the previous write as 0..255, or -1 when there is none.
     */
    private int pendingByte = -1;

    public PcmMixWriter(OutputStream out, RandomAccessFile background, long backgroundLength, float volume) {
        this.out = out;
        this.background = background;
        // The length is rounded down to an even byte count, so the loop point falls on a sample
        // boundary (1001 becomes 1000).
        this.backgroundLength = backgroundLength - backgroundLength % 2;
        this.volume = volume;
    }

    @Override
    public void write(int b) throws IOException {
        // Single bytes take the array path, so the held-back-byte pairing applies to them too.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // The extra slot makes room for a byte carried over from the previous call.
        byte[] main = new byte[length + 1];
        int size = 0;
        if (pendingByte >= 0) {
            main[size++] = (byte) pendingByte;
        }
        System.arraycopy(data, offset, main, size, length);
        size += length;
        // For example, 3 new bytes with nothing pending hold back byte 2 and mix only bytes 0..1;
        // the next call starts with that byte.
        pendingByte = size % 2 == 1 ? main[size - 1] & 0xFF : -1;
        size -= size % 2;
        byte[] bg = readBackground(size);
        for (int i = 0; i < size; i += 2) {
            int mainSample = (short) ((main[i] & 0xFF) | (main[i + 1] << 8));
            int bgSample = (short) ((bg[i] & 0xFF) | (bg[i + 1] << 8));
            // For example, main 30000 plus background 10000 at volume 0.5 gives 35000, which
            // clamps to 32767.
            int mixed = Math.max(-32768, Math.min(32767, Math.round(mainSample + bgSample * volume)));
            main[i] = (byte) mixed;
            main[i + 1] = (byte) (mixed >> 8);
        }
        out.write(main, 0, size);
    }

    /**
     * Returns size bytes of background; without a background, or once a read returns nothing, the
     * remaining bytes stay zero, which is silence.
     */
    private byte[] readBackground(int size) throws IOException {
        byte[] bg = new byte[size];
        if (backgroundLength <= 0) {
            return bg;
        }
        int filled = 0;
        while (filled < size) {
            background.seek(backgroundPosition);
            // Each read stops at the end of the file, so the next pass seeks back to the loop
            // start.
            int n = background.read(bg, filled, (int) Math.min(size - filled, backgroundLength - backgroundPosition));
            if (n <= 0) {
                break;
            }
            filled += n;
            // The modulo wraps the position to 0 when it reaches the end of the background.
            backgroundPosition = (backgroundPosition + n) % backgroundLength;
        }
        return bg;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        flush();
        // out is only flushed and stays open; its owner closes it.
        background.close();
    }
}
