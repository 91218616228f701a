/*
 * An instance wraps a Recorder together with the path it writes. Both finish and release close
 * that recorder, so exactly one of them ends a session. The static encodeToMp3 reads the PCM size
 * and a bit rate from the probe file, then streams the PCM through Mp3LameEncoder.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * MP3 encoding. An instance is a live recording session that feeds PCM to its LAME recorder as it is read; finish()
 * completes the file, release() drops it. encodeToMp3 encodes a whole PCM file.
 */
public final class Mp3Encoder {
    public final Recorder encoder;
    public final String path;
    public final int kind;
    /**
     * Once true, finish reports failure without asking the recorder to finish.
     */
    public boolean failed;

    public Mp3Encoder(Recorder encoder, String path, int kind) {
        this.encoder = encoder;
        this.path = path;
        this.kind = kind;
    }

    /** Completes the MP3 file; false if the session failed or the encoder could not finish. */
    public boolean finish() {
        // Short-circuit: a failed session skips encoder.finish entirely, while close below runs
        // either way.
        boolean ok = !failed && encoder.finish();
        encoder.close();
        return ok;
    }

    /** Stops the session and deletes its partial file. */
    public void release() {
        encoder.close();
        // The delete result is ignored, so a file that was never created causes no error.
        new File(path).delete();
    }

    /**
     * Encodes the PCM file to MP3 at the bit rate of bitrateProbePath, reporting progress from progressStart to
     * progressEnd.
     */
    public static boolean encodeToMp3(String pcmPath, String mp3Path, int channels, int sampleRate, String bitrateProbePath,
                                      DecodeSource progress, CancelSignal cancel, int progressStart, int progressEnd) {
        long pcmBytes = new File(pcmPath).length();
        // File.length is 0 for a missing file, so missing and empty PCM are both rejected before
        // any output is opened.
        if (pcmBytes <= 0) {
            AppLogger.log('W', "Mp3Encoder: PCM missing or empty path=" + pcmPath);
            return false;
        }
        int bitRate = BitRateReader.readBitRate(bitrateProbePath);
        // No tracker when the range is empty, for example 50 to 50, so that encode reports no
        // progress.
        ProgressTracker tracker = progressStart >= progressEnd ? null : new ProgressTracker(progress, progressStart, progressEnd, 0);
        try (FileInputStream input = new FileInputStream(pcmPath)) {
            // pcmBytes is the expected total that progress is measured against. The input is
            // closed on every path.
            return Mp3LameEncoder.encodeFile(input, pcmBytes, mp3Path, sampleRate, channels, bitRate, tracker, cancel);
        } catch (IOException e) {
            AppLogger.log('W', "Mp3Encoder: cannot read PCM path=" + pcmPath + " error=" + e.getMessage());
            return false;
        }
    }
}
