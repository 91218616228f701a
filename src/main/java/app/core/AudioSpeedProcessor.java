/*
 * Changes audio speed with a WSOLA engine and encodes the result to AAC or MP3, and also offers
 * three small checks on PlaybackState. Each speed method takes one of three paths. At a speed of
 * exactly 1.0 the input goes straight to the encoder. When WsolaRegistry.engine reports streaming
 * support, a SpeedSource feeds stretched PCM into PcmStreamPipe, while a PcmSource carries the
 * format, bit rate, estimated duration and output path. Otherwise the engine writes a temporary
 * .pcm file, which is encoded and then deleted unless FileUtil.isRetained keeps it; changeSpeed
 * stops after writing that file and returns its path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class AudioSpeedProcessor {

    /**
     * A start is pending while requested is set and started is still clear; isStopPending is the
     * mirror case.
     */
    public static final boolean isStartPending(PlaybackState state) {
        return !state.started && state.requested;
    }

    public static final boolean isStopPending(PlaybackState state) {
        return state.started && !state.requested;
    }

    /**
     * Returns the encoder's or pipe's result; false also means the engine could not stretch the
     * input or refused streaming. The speed test is exact float equality, so 1.0001f still goes
     * through WSOLA.
     */
    public static boolean speedToAac(String inputPath, String outputPath, float speed, TargetFormat targetFormat,
                                     String bitrateProbePath, DecodeSource decodeSource, CancelSignal cancelFlag) throws FileNotFoundException, InterruptedException {
        if (speed == 1.0f) {
            return BitRateReader.encodeToAac(inputPath, outputPath,
                    targetFormat.channels,
                    targetFormat.sampleRate,
                    bitrateProbePath,
                    decodeSource, cancelFlag, 45);
        }

        // This check picks the streaming branch; the inner check repeats it and, if it fails, logs
        // speed and channel count and returns false without falling back to the temp-file path.
        if (WsolaRegistry.engine.supportsStreaming(inputPath, speed, targetFormat.channels)) {
            Intrinsics.checkNotNullParameter(bitrateProbePath, "sourcePathForBitRate");
            if (!WsolaRegistry.engine.supportsStreaming(inputPath, speed, targetFormat.channels)) {
                Logger2.info("PcmEditM4aPipeline: \u5f53\u524d\u7d20\u6750\u4e0d\u652f\u6301 WSOLA \u6d41\u5f0f\u8f93\u51fa speed=" + speed + " ch=" + targetFormat.channels);
                return false;
            }

            long duration =  ErrorLog.getDuration(inputPath);
            // Expected output length is input length divided by speed, truncated and kept at least
            // 1: 10000 at speed 2.0 gives 5000, 10000 at 0.5 gives 20000, and 1 at 4.0 truncates
            // to 0 and is raised to 1. A non-positive duration or speed yields 0.
            long estimatedDuration = duration > 0 && !(speed <= 0.0f) ? Math.max(1L, (long)((float)duration / speed)) : 0L;
            Logger2.info("PcmEditM4aPipeline: WSOLA\u2192AAC \u7ba1\u9053 speed=" + speed + " in=" + duration + " out\u2248" + estimatedDuration);

            // The bit rate is read from bitrateProbePath, not inputPath, so the caller chooses
            // which file sets the encoder's bit rate.
            int bitRate = BitRateReader.readBitRate(bitrateProbePath);
            return PcmStreamPipe.encodeToAacFile(
                    new PcmSource(targetFormat.sampleRate, targetFormat.channels, bitRate, estimatedDuration, outputPath),
                    new ProgressTracker(decodeSource, 71, 100, 0), cancelFlag,
                    new SpeedSource(inputPath, speed, targetFormat.sampleRate, targetFormat.channels,
                            decodeSource, 71, cancelFlag, 0));

        } else {
            // File path: the engine writes stretched PCM at the target sample rate and channel
            // count to a fresh temp file, and that file is then encoded like an unstretched input.
            String pcmPath = TempFiles.createTempPath(".pcm");
            Intrinsics.checkNotNullParameter(pcmPath, "outputPath");
            if (!WsolaRegistry.engine.processFile(inputPath, pcmPath, speed, targetFormat.sampleRate, targetFormat.channels, decodeSource, cancelFlag)) {
                return false;
            }
            boolean encoded = BitRateReader.encodeToAac(pcmPath, outputPath,
                    targetFormat.channels,
                    targetFormat.sampleRate,
                    bitrateProbePath,
                    decodeSource, cancelFlag, 55);

            // The temp file is removed after encoding whether or not encoding succeeded, unless
            // FileUtil.isRetained keeps it; a failed or throwing delete is ignored and does not
            // change the returned result.
            boolean retained = FileUtil.isRetained(pcmPath);
            try {
                if (!retained) {
                    new File(pcmPath).delete();
                }
            } catch (Exception e) {
            }
            return encoded;
        }
    }

    /**
     * Follows the same three-way flow as speedToAac, but uses the MP3 encoder and passes 1 instead
     * of 0 as the last SpeedSource argument.
     */
    public static boolean speedToMp3(String inputPath, String outputPath, float speed, TargetFormat targetFormat,
                                     String bitrateProbePath, DecodeSource decodeSource, CancelSignal cancelFlag) throws InterruptedException {
        if (speed == 1.0f) {
            return Mp3Encoder.encodeToMp3(inputPath, outputPath,
                    targetFormat.channels,
                    targetFormat.sampleRate,
                    bitrateProbePath,
                    decodeSource, cancelFlag, 45, 100);
        }

        if (WsolaRegistry.engine.supportsStreaming(inputPath, speed, targetFormat.channels)) {
            Intrinsics.checkNotNullParameter(bitrateProbePath, "sourcePathForBitRate");
            // The streaming branch also needs the LAME encoder to be ready; if it is not, the
            // method returns false at once, without logging and without trying the temp-file path.
            if (LibAudioLameEncoder.INSTANCE.isReady()) {
                if (WsolaRegistry.engine.supportsStreaming(inputPath, speed, targetFormat.channels)) {
                    long duration =  ErrorLog.getDuration(inputPath);
                    long estimatedDuration = duration > 0 && !(speed <= 0.0f) ? Math.max(1L, (long)((float)duration / speed)) : 0L;
                    Logger2.info("PcmEditMp3Pipeline: WSOLA\u2192MP3 \u7ba1\u9053 speed=" + speed + " in=" + duration + " out\u2248" + estimatedDuration);

                    int bitRate = BitRateReader.readBitRate(bitrateProbePath);
                    return PcmStreamPipe.encodeToMp3File(
                            new PcmSource(targetFormat.sampleRate, targetFormat.channels, bitRate, estimatedDuration, outputPath),
                            new ProgressTracker(decodeSource, 71, 100, 0), cancelFlag,
                            new SpeedSource(inputPath, speed, targetFormat.sampleRate, targetFormat.channels,
                                    decodeSource, 71, cancelFlag, 1));
                }
                Logger2.info("PcmEditMp3Pipeline: \u5f53\u524d\u7d20\u6750\u4e0d\u652f\u6301 WSOLA \u6d41\u5f0f\u8f93\u51fa speed=" + speed + " ch=" + targetFormat.channels);
            }
            return false;
        }

        String pcmPath = TempFiles.createTempPath(".pcm");
        Intrinsics.checkNotNullParameter(pcmPath, "outputPath");
        if (!WsolaRegistry.engine.processFile(inputPath, pcmPath, speed, targetFormat.sampleRate, targetFormat.channels, decodeSource, cancelFlag)) {
            return false;
        }
        boolean encoded = Mp3Encoder.encodeToMp3(pcmPath, outputPath,
                targetFormat.channels,
                targetFormat.sampleRate,
                bitrateProbePath,
                decodeSource, cancelFlag, 55, 100);

        boolean retained = FileUtil.isRetained(pcmPath);
        try {
            if (!retained) {
                new File(pcmPath).delete();
            }
        } catch (Exception e) {
        }
        return encoded;
    }

    /**
     * visibleBounds holds the width in its high 32 bits and the height in its low 32 bits, and a
     * position counts as inside on the closed ranges 0..width and 0..height. With bounds (1080L <<
     * 32) | 1920, x = 1080 is inside and x = 1080.5 is out.
     */
    public static final boolean isOutOfBounds(PlaybackState state, long visibleBounds) {
        long packedPosition = state.packedPosition;
        float x = Angle.unpackX(packedPosition);
        float y = Angle.unpackY(packedPosition);
        return x < 0
                || x > (int)(visibleBounds >> 32)
                || y < 0
                || y > (int)(visibleBounds & 4294967295L);
    }

    /**
     * Returns inputPath itself when speed is exactly 1.0, a new temp .pcm path on success, or null
     * when the engine fails; a caller that deletes the result must not delete the input in the
     * first case.
     */
    public static String changeSpeed(float speed, CancelSignal cancelFlag, DecodeSource decodeSource, TargetFormat targetFormat, String inputPath) throws InterruptedException {
        if (speed == 1.0f) {
            return inputPath;
        }
        String outputPath = TempFiles.createTempPath(".pcm");
        ProgressTracker tracker = new ProgressTracker(decodeSource, 42, 55, 0);
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        if (!WsolaRegistry.engine.processFile(inputPath, outputPath, speed, targetFormat.sampleRate, targetFormat.channels, tracker, cancelFlag)) {
            Logger2.info("AudioSpeedProcessor: WSOLA \u53d8\u901f\u5931\u8d25 speed=" + speed);
            return null;
        }
        return outputPath;
    }
}
