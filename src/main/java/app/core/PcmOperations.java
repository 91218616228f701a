/*
 * Volume scaling, cutting and format probing for raw PCM made of signed 16-bit little-endian
 * samples. Each volume entry point makes two passes. It first finds the peak absolute sample, then
 * narrows the requested gain with clampVolume so the scaled peak stays under a fixed ceiling.
 * Last, it rewrites every sample through scaleFileToStream or scaleBytesToStream. The cancel check
 * is polled before, between and during the passes, and cancellation yields false. Exceptions are
 * caught and logged through ErrorLog, and the caller gets false.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PcmOperations {
    /**
     * Writes a scaled copy of the PCM file to outputPath, creating parent directories first.
     * Returns true only when scaling finished and the output file is non-empty; a cancelled or
     * failed run returns false and may leave a partly written file behind.
     */
    public static boolean adjustVolumeFile(String inputPcmPath, String outputPath, float targetSingular, ProgressTracker progress, NegatedCheck cancel) {
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        // A zero or negative gain is rejected before the file is touched.
        if (targetSingular <= 0.0f) {
            Logger3.warn("PcmOperations.adjustVolume: 无效增益 volume=" + targetSingular);
            return false;
        }
        if (((Boolean) cancel.get()).booleanValue()) {
            return false;
        }
        try {
            File file = new File(inputPcmPath);
            if (!file.exists() || file.length() <= 0) {
                return false;
            }
            long length = file.length();
            // First pass: the peak is read from the whole file before any output exists.
            int maxAbs = measurePeak(file, length, cancel);
            if (((Boolean) cancel.get()).booleanValue()) {
                return false;
            }
            float clampVolume = clampVolume(targetSingular, maxAbs);
            File outputParent = new File(outputPath).getParentFile();
            if (outputParent != null) {
                outputParent.mkdirs();
            }
            // Input and output are closed in reverse order of opening. Each is closed through
            // closeWithSuppressed with any pending throwable, which is then rethrown, mirroring
            // try-with-resources.
            RandomAccessFile input = new RandomAccessFile(file, "r");
            boolean scaled;
            try {
                FileOutputStream fos = new FileOutputStream(outputPath);
                try {
                    scaled = scaleFileToStream(input, fos, clampVolume, length, progress, cancel);
                } catch (Throwable ex2) {
                    try {
                        throw ex2;
                    } catch (Throwable th) {
                        GeometryUtil.closeWithSuppressed(fos, ex2);
                        throw th;
                    }
                }
                GeometryUtil.closeWithSuppressed(fos, null);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } catch (Throwable th3) {
                    GeometryUtil.closeWithSuppressed(input, th2);
                    throw th3;
                }
            }
            GeometryUtil.closeWithSuppressed(input, null);
            return scaled && new File(outputPath).length() > 0;
        } catch (Exception e) {
            ErrorLog.log("PcmOperations.adjustVolume failed: ", e.getMessage());
            return false;
        }
    }
    /**
     * In-memory variant: measures the peak of pcmData itself, then scales into outputStream. An
     * empty array, a non-positive gain or an early cancel returns false.
     */
    public static boolean adjustVolumeFromPcmBytes(byte[] pcmData, OutputStream outputStream, float targetSingular, ProgressTracker progress, NegatedCheck cancel) {
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        if (targetSingular <= 0.0f || pcmData.length == 0 || ((Boolean) cancel.get()).booleanValue()) {
            return false;
        }
        // Starting the peak at 1 keeps the division in clampVolume defined for all-zero input.
        int maxAbs = 1;
        int indexPcm = 0;
        try {
            while (true) {
                // A trailing odd byte is never read as a sample. Cancelling mid-scan breaks out,
                // and the check below then returns false.
                if (indexPcm + 2 > pcmData.length || ((Boolean) cancel.get()).booleanValue()) {
                    break;
                }
                int sampleInt = (pcmData[indexPcm] & 0xff) | (pcmData[indexPcm + 1] << 8);
                if (sampleInt >= 32768) {
                    sampleInt -= 65536;
                }
                int abs = Math.abs(sampleInt);
                if (abs > maxAbs) {
                    maxAbs = abs;
                }
                indexPcm += 2;
            }
            if (((Boolean) cancel.get()).booleanValue()) {
                return false;
            }
            return scaleBytesToStream(pcmData, outputStream, clampVolume(targetSingular, maxAbs), progress, cancel);
        } catch (Exception e) {
            ErrorLog.log("PcmOperations.adjustVolumeFromPcmBytes failed: ", e.getMessage());
            return false;
        }
    }
    /**
     * Same two passes as adjustVolumeFile, but the output goes to a stream the caller owns. That
     * stream is flushed on success and is not closed here.
     */
    public static boolean adjustVolumeToOutputStream(String inputPcmPath, OutputStream outputStream, float targetSingular, ProgressTracker progress, NegatedCheck cancel) {
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        if (targetSingular <= 0.0f || ((Boolean) cancel.get()).booleanValue()) {
            return false;
        }
        try {
            File file = new File(inputPcmPath);
            if (!file.exists() || file.length() <= 0) {
                return false;
            }
            long length = file.length();
            int maxAbs = measurePeak(file, length, cancel);
            if (((Boolean) cancel.get()).booleanValue()) {
                return false;
            }
            float clampVolume = clampVolume(targetSingular, maxAbs);
            RandomAccessFile input = new RandomAccessFile(file, "r");
            boolean scaleFileToStream;
            try {
                scaleFileToStream = scaleFileToStream(input, outputStream, clampVolume, length, progress, cancel);
            } catch (Throwable ex2) {
                try {
                    throw ex2;
                } catch (Throwable th) {
                    GeometryUtil.closeWithSuppressed(input, ex2);
                    throw th;
                }
            }
            GeometryUtil.closeWithSuppressed(input, null);
            if (scaleFileToStream) {
                outputStream.flush();
            }
            return scaleFileToStream;
        } catch (Exception e) {
            ErrorLog.log("PcmOperations.adjustVolumeToOutputStream failed: ", e.getMessage());
            return false;
        }
    }
    /**
     * Scales every whole sample of pcmData by clampedFactor and writes the results in batches. The
     * chunk buffer holds at most 256 KiB and at least two bytes. Returns true when at least one
     * sample was written, so a one-byte array returns false.
     */
    public static boolean scaleBytesToStream(byte[] pcmData, OutputStream fos, float clampedFactor, ProgressTracker progress, NegatedCheck cancel) throws IOException {
        long lengthBytes = pcmData.length;
        byte[] outChunk = new byte[Math.min(262144, pcmData.length < 2 ? 2 : pcmData.length)];
        int outOffset = 0;
        long written = 0;
        if (progress != null) {
            progress.setProgress(0);
        }
        int offsetPcm = 0;
        while (true) {
            if (offsetPcm + 2 > pcmData.length) {
                break;
            }
            if (((Boolean) cancel.get()).booleanValue()) {
                return false;
            }
            int sample = (pcmData[offsetPcm] & 0xff) | (pcmData[offsetPcm + 1] << 8);
            int signedSample = sample >= 32768 ? sample - 65536 : sample;
            // Rounds, then clamps to the 16-bit range: with factor 1.6, sample 20000 becomes
            // 32000, while 30000 gives 48000 and is clamped to 32767.
            int clampedSample = MathUtils.clamp(FloatMath.round(((float) signedSample) * clampedFactor), -32768, 32767);
            // Negative values are shifted by 65536 to their two's-complement bit pattern before
            // being split into low and high bytes.
            int encoded = clampedSample < 0 ? clampedSample + 65536 : clampedSample;
            int outOffset2 = outOffset + 1;
            outChunk[outOffset] = (byte) (encoded & 255);
            outOffset = outOffset2 + 1;
            outChunk[outOffset2] = (byte) ((encoded >> 8) & 255);
            // The batch is written once fewer than two free bytes remain. For a 262144-byte buffer
            // that happens at 262142 bytes, so no sample pair overruns it.
            if (outOffset >= outChunk.length - 2) {
                fos.write(outChunk, 0, outOffset);
                outOffset = 0;
            }
            written += 2;
            if (lengthBytes > 0 && progress != null) {
                // Percent of bytes processed: 500 of 1000 bytes gives 50.
                progress.setProgress(MathUtils.clamp((int) ((written * 100) / lengthBytes), 0, 100));
            }
            offsetPcm += 2;
        }
        if (outOffset > 0) {
            fos.write(outChunk, 0, outOffset);
        }
        fos.flush();
        if (progress != null) {
            progress.setProgress(100);
        }
        return written > 0;
    }
    /**
     * Streams up to lengthBytes from the current position of input, scaling samples in place in a
     * 256 KiB buffer and writing each processed chunk. lengthBytes must be positive for the
     * progress division; both file entry points ensure that with their non-empty file check.
     */
    public static boolean scaleFileToStream(RandomAccessFile input, OutputStream fos, float clampedFactor, long lengthBytes, ProgressTracker progress, NegatedCheck cancel) throws IOException {
        byte[] buffer = new byte[262144];
        if (progress != null) {
            progress.setProgress(0);
        }
        long written = 0;
        while (written < lengthBytes) {
            if (((Boolean) cancel.get()).booleanValue()) {
                return false;
            }
            // Caps each read at the bytes still due, so reading stops at lengthBytes even if the
            // file is longer.
            int chunkSize = (int) Math.min(262144, lengthBytes - written);
            int len = input.read(buffer, 0, chunkSize);
            if (len <= 0) {
                break;
            }
            // Only whole sample pairs are scaled and written, and written advances by that even
            // count.
            int pcmLen = len - (len % 2);
            if (pcmLen <= 0) {
                break;
            }
            int offset = 0;
            for (int i = 0; i < pcmLen / 2; i++) {
                int sample = (buffer[offset] & 0xff) | (buffer[offset + 1] << 8);
                if (sample >= 32768) {
                    sample -= 65536;
                }
                int clampedSample = MathUtils.clamp(FloatMath.round(((float) sample) * clampedFactor), -32768, 32767);
                if (clampedSample < 0) {
                    clampedSample += 65536;
                }
                buffer[offset] = (byte) (clampedSample & 255);
                buffer[offset + 1] = (byte) ((clampedSample >> 8) & 255);
                offset += 2;
            }
            fos.write(buffer, 0, pcmLen);
            written += pcmLen;
            if (progress != null) {
                progress.setProgress(MathUtils.clamp((int) ((written * 100) / lengthBytes), 0, 100));
            }
        }
        if (progress != null) {
            progress.setProgress(100);
        }
        return written > 0;
    }
    /**
     * Copies a time slice of interleaved 16-bit PCM to outputPath. Millisecond offsets become byte
     * offsets rounded down to whole frames. The slice is at least one frame long and stops at the
     * end of the file.
     */
    public static boolean cutPcm(String inputPath, String outputPath, long startMs, long durationMs, int sampleRate, int channels) {
        Intrinsics.checkNotNullParameter(inputPath, "inputPath");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        if (durationMs <= 0 || startMs < 0) {
            Logger3.warn(MarkerText.begin(startMs, "PcmOperations.cutPcm: 无效时间参数 start=", " duration=").append(durationMs).toString());
            return false;
        }
        try {
            // A frame is two bytes per channel. Zero channels makes the modulo below throw
            // ArithmeticException, which the catch turns into false.
            int bytesPerSample = 2 * channels;
            long bytesPerSecond = bytesPerSample * sampleRate;
            // At 44100 Hz stereo: frame 4, 176400 bytes per second. A start of 1500 ms gives
            // 264600 bytes and 10 ms gives 1764, both already multiples of 4.
            int startBytes = (int) ((startMs * bytesPerSecond) / 1000);
            int durationBytes = (int) ((durationMs * bytesPerSecond) / 1000);
            int alignedStart = startBytes - (startBytes % bytesPerSample);
            int alignedLength = durationBytes - (durationBytes % bytesPerSample);
            File inputFile = new File(inputPath);
            // A start at or past the end of the input gives false before any output is created.
            if (alignedStart >= inputFile.length()) {
                return false;
            }
            long endPos = alignedStart + Math.max(alignedLength, bytesPerSample);
            int remainingLength = (int) Math.min(inputFile.length(), endPos) - alignedStart;
            if (remainingLength <= 0) {
                return false;
            }
            File outputParent = new File(outputPath).getParentFile();
            if (outputParent != null) {
                outputParent.mkdirs();
            }
            RandomAccessFile input = new RandomAccessFile(inputFile, "r");
            try {
                FileOutputStream fos = new FileOutputStream(outputPath);
                try {
                    // Seeks once to the aligned start, then copies in reads of at most 256 KiB
                    // until the slice is done or the file ends.
                    input.seek(alignedStart);
                    byte[] buffer = new byte[262144];
                    while (remainingLength > 0) {
                        int len = input.read(buffer, 0, Math.min(262144, remainingLength));
                        if (len <= 0) {
                            break;
                        }
                        fos.write(buffer, 0, len);
                        remainingLength -= len;
                    }
                } catch (Throwable ex2) {
                    try {
                        throw ex2;
                    } catch (Throwable th) {
                        GeometryUtil.closeWithSuppressed(fos, ex2);
                        throw th;
                    }
                }
                GeometryUtil.closeWithSuppressed(fos, null);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } catch (Throwable th3) {
                    GeometryUtil.closeWithSuppressed(input, th2);
                    throw th3;
                }
            }
            GeometryUtil.closeWithSuppressed(input, null);
            return new File(outputPath).length() > 0;
        } catch (Exception e) {
            ErrorLog.log("PcmOperations.cutPcm failed: ", e.getMessage());
            return false;
        }
    }
    /**
     * Builds text with the segments joined by commas through ActionCallback3(9) and the sum of
     * their durations; null segments add 0 to the sum.
     */
    public static String describeRates(ArrayList segments) {
        String rates = ListUtils2.joinToString(segments, ",", null, null, new ActionCallback3(9), 30);
        double inputDuration = 0.0d;
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            AudioMergeSegmentFacts track = (AudioMergeSegmentFacts) it.next();
            inputDuration += track != null ? track.duration : 0.0d;
        }
        return "rates=" + rates + " inputSum=" + inputDuration;
    }
    /**
     * Opens path with MediaExtractor and describes the audio track picked by
     * MediaPcmDecoder.findAudioTrack. Returns null when there is no audio track, when the format
     * lacks a usable sample rate or channel count, or when opening fails, which is logged.
     */
    public static AudioMergeSegmentFacts readTrackInfo(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        MediaExtractor extractor = new MediaExtractor();
        AudioMergeSegmentFacts audioMergeSegmentFacts = null;
        try {
            try {
                extractor.setDataSource(path);
                int audioTrackIndex = MediaPcmDecoder.findAudioTrack(extractor);
                if (audioTrackIndex >= 0) {
                    MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
                    Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
                    audioMergeSegmentFacts = buildTrackInfo(path, format);
                }
            } catch (Exception e) {
                Logger3.warn("" + e.getMessage());
            }
            return audioMergeSegmentFacts;
        } finally {
            // Released on every path, including after a caught failure.
            extractor.release();
        }
    }
    /**
     * Sample rate and channel count must be present and positive, or the result is null. The AAC
     * profile is optional and stays null when absent or unreadable. Duration and bit rate come
     * from AudioProbe and default to 0 when probing returns null.
     */
    public static AudioMergeSegmentFacts buildTrackInfo(String inputAudioPath, MediaFormat format) {
        Integer aacProfile;
        int sampleRate = 0;
        if (format.containsKey("sample-rate")) {
            try {
                sampleRate = format.getInteger("sample-rate");
            } catch (Exception e) {
            }
        }
        int channelCount = 0;
        if (format.containsKey("channel-count")) {
            try {
                channelCount = format.getInteger("channel-count");
            } catch (Exception e2) {
            }
        }
        if (sampleRate <= 0 || channelCount <= 0) {
            return null;
        }
        Intrinsics.checkNotNullParameter(inputAudioPath, "sourcePath");
        AudioFileInfo audioInfo = AudioProbe.probe(inputAudioPath);
        if (format.containsKey("aac-profile")) {
            try {
                aacProfile = format.getInteger("aac-profile");
            } catch (Exception e3) {
                aacProfile = null;
            }
        } else {
            aacProfile = null;
        }
        double duration = audioInfo != null ? audioInfo.duration : 0.0d;
        long bitRate = audioInfo != null ? audioInfo.bitRate : 0L;
        return new AudioMergeSegmentFacts(sampleRate, channelCount, aacProfile, duration, bitRate);
    }
    /**
     * Gains of 1 or less pass through unchanged. A larger gain is cut to ceiling divided by peak
     * when peak times gain would exceed the 32111.66 ceiling. Peak 20000 with gain 2 gives 40000,
     * so the result is about 1.6056; peak 10000 with gain 2 stays 2.
     */
    public static float clampVolume(float targetSingular, int maxAbs) {
        if (maxAbs <= 0 || targetSingular <= 1.0f) {
            return targetSingular;
        }
        float maxAllowed = 32111.66f / maxAbs;
        return maxAbs * targetSingular > 32111.66f ? maxAllowed : targetSingular;
    }
    /**
     * Returns the largest absolute sample in the first lengthBytes of file, never below 1, reading
     * 256 KiB chunks. Cancellation only stops the scan early and returns the peak so far; callers
     * check the cancel flag again afterwards.
     */
    public static int measurePeak(File file, long lengthBytes, NegatedCheck cancel) throws IOException {
        int maxAbs = 1;
        RandomAccessFile input = new RandomAccessFile(file, "r");
        try {
            byte[] buffer = new byte[262144];
            long scanned = 0;
            while (scanned < lengthBytes) {
                if (((Boolean) cancel.get()).booleanValue()) {
                    break;
                }
                int chunkSize = (int) Math.min(262144, lengthBytes - scanned);
                int len = input.read(buffer, 0, chunkSize);
                if (len <= 0) {
                    break;
                }
                // An odd final byte in a chunk is skipped as a sample but still counted in
                // scanned.
                int n = len / 2;
                int offset = 0;
                for (int i = 0; i < n; i++) {
                    int sample = (buffer[offset + 1] << 8) | (buffer[offset] & 0xff);
                    if (sample >= 32768) {
                        sample -= 65536;
                    }
                    int abs = Math.abs(sample);
                    if (abs > maxAbs) {
                        maxAbs = abs;
                    }
                    offset += 2;
                }
                scanned += len;
            }
        } catch (Throwable ex2) {
            try {
                throw ex2;
            } catch (Throwable th) {
                GeometryUtil.closeWithSuppressed(input, ex2);
                throw th;
            }
        }
        GeometryUtil.closeWithSuppressed(input, null);
        return maxAbs;
    }
}
