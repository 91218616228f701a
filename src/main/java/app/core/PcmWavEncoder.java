/*
 * Builds a WAV file from raw 16-bit PCM. encode checks the inputs and writes a 44-byte RIFF
 * header, with sizes taken from the PCM file length. It then copies the PCM data after the header
 * in 64 KiB chunks. Any failure deletes the partial WAV.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Wraps 16-bit little-endian PCM in a WAV (RIFF) file; false when the PCM is missing or writing fails. */
public final class PcmWavEncoder {
    private PcmWavEncoder() {
    }

    public static boolean encode(String pcmPath, int sampleRate, int channels, String wavPath) {
        File pcm = new File(pcmPath);
        if (!pcm.isFile() || sampleRate <= 0 || channels <= 0) {
            return false;
        }
        // The cap keeps the RIFF size field, 36 + dataLength, within an unsigned 32-bit value.
        long dataLength = Math.min(pcm.length(), 0xFFFFFFFFL - 36);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The format code is 1 for integer PCM. Byte rate and block align follow from 16-bit
        // samples; 44100 Hz stereo gives 176400 bytes per second and 4 bytes per frame.
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt((int) (36 + dataLength)).put(new byte[]{'W', 'A', 'V', 'E'})
                .put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put(new byte[]{'d', 'a', 't', 'a'}).putInt((int) dataLength);
        // getAbsoluteFile makes sure a bare file name still has a parent directory to create.
        File parent = new File(wavPath).getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(header.array());
            byte[] buffer = new byte[65536];
            long left = dataLength;
            int n;
            // Copying stops at dataLength bytes or at end of file, whichever comes first.
            while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                out.write(buffer, 0, n);
                left -= n;
            }
            return true;
        } catch (Exception e) {
            Logger3.warn("PcmWavEncoder: failed path=" + wavPath + " error=" + e.getMessage());
            // Every exception, not only IOException, removes the partial file.
            new File(wavPath).delete();
            return false;
        }
    }
}
