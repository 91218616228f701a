/*
 * Opens a LAME stream on the output path, pushes 64 KiB reads from the input through writeStream
 * until end of stream, then finishes the stream. The finally block always closes the native
 * handle. Unless finishStream succeeded, it also deletes the partial file, so returns for cancel
 * or write failure clean up too.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.InputStream;

/**
 * Encodes a PCM stream to an MP3 file with the LAME stream encoder, reporting progress against the expected byte
 * count. A cancelled or failed encode leaves no output file.
 */
public final class Mp3LameEncoder {
    private Mp3LameEncoder() {
    }

    public static boolean encodeFile(InputStream input, long totalBytes, String mp3Path, int sampleRate, int channels,
                                     int bitRate, ProgressTracker tracker, CancelSignal cancel) {
        // Checked before opening, so bad arguments or an early cancel create nothing. Channels
        // must be 1 or 2.
        if (Boolean.TRUE.equals(cancel.invoke()) || sampleRate <= 0 || channels < 1 || channels > 2) {
            return false;
        }
        StreamEncoder encoder = LibAudioLameEncoder.INSTANCE.openStream(mp3Path, sampleRate, channels, bitRate);
        // With no stream there is no handle, so the method returns before the cleanup block.
        if (encoder == null) {
            return false;
        }
        boolean ok = false;
        try {
            byte[] buffer = new byte[65536];
            long done = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                // Cancel is checked once per chunk, so it takes effect within one 64 KiB buffer.
                if (Boolean.TRUE.equals(cancel.invoke()) || !LibAudioLameEncoder.writeStream(encoder.handle, read, buffer)) {
                    return false;
                }
                done += read;
                if (tracker != null && totalBytes > 0) {
                    // Capped at 99 so that 100 appears only after finishStream. Example: 65536 of
                    // 131072 bytes gives 50. Input longer than totalBytes stays at 99.
                    tracker.setProgress((int) Math.min(99, done * 100 / totalBytes));
                }
            }
            // ok is set only here, so any earlier return leaves it false and the finally block
            // deletes the file.
            ok = LibAudioLameEncoder.finishStream(encoder.handle);
            if (ok && tracker != null) {
                tracker.setProgress(100);
            }
            return ok;
        } catch (Exception e) {
            AppLogger.log('W', "Mp3LameEncoder: encode failed path=" + mp3Path + " error=" + e.getMessage());
            return false;
        } finally {
            LibAudioLameEncoder.closeStream(encoder.handle);
            if (!ok) {
                new File(mp3Path).delete();
            }
        }
    }
}
