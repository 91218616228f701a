/*
 * Both encoders build a PcmSource from the target format, a bit rate read from another file and
 * the PCM's size. PcmStreamPipe then runs the encoder while feed streams the PCM file through
 * PcmGain into it. The cancel signal goes to both sides. A null progress callback means nothing is
 * tracked.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Encodes a decoded PCM file with a gain applied on its way into the encoder, to M4A (AAC) or MP3; no gained copy of
 * the PCM is written. Encoding reports progress from 45 (where decoding stopped) to 100.
 */
public final class VolumeEncoder {
    private VolumeEncoder() {
    }

    public static boolean encodeM4a(String pcmPath, String outputPath, float volume, TargetFormat format,
                                    String bitRateSourcePath, Action2 progress, CancelSignal cancel) {
        // The PCM's byte count is taken before the pipe runs, and a missing file gives 0.
        long pcmBytes = new File(pcmPath).length();
        PcmSource source = new PcmSource(format.sampleRate, format.channels, BitRateReader.read(bitRateSourcePath), pcmBytes, outputPath);
        return PcmStreamPipe.encodeToAacFile(source, tracker(progress), cancel, output -> feed(pcmPath, (OutputStream) output, volume, cancel));
    }

    public static boolean encodeMp3(String pcmPath, String outputPath, float volume, TargetFormat format,
                                    String bitRateSourcePath, Action2 progress, CancelSignal cancel) {
        long pcmBytes = new File(pcmPath).length();
        PcmSource source = new PcmSource(format.sampleRate, format.channels, BitRateReader.read(bitRateSourcePath), pcmBytes, outputPath);
        return PcmStreamPipe.encodeToMp3File(source, tracker(progress), cancel, output -> feed(pcmPath, (OutputStream) output, volume, cancel));
    }

    private static ProgressTracker tracker(Action2 progress) {
        // Returns null when there is no callback, and both encoders pass that on unchanged.
        return progress != null ? new ProgressTracker(progress, 45, 100, 0) : null;
    }

    // The producer side of the pipe: the PCM file through the gain into the encoder's input.
    private static boolean feed(String pcmPath, OutputStream output, float volume, CancelSignal cancel) {
        try (InputStream in = new FileInputStream(pcmPath)) {
            return PcmGain.copyWithGain(in, output, volume, 0L, null, cancel);
        } catch (IOException e) {
            // The IOException is rethrown unchecked so it can leave the lambda that the pipe
            // calls.
            throw new UncheckedIOException(e);
        }
    }
}
