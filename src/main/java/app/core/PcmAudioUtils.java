/*
 * Static helpers for raw 16-bit little-endian PCM files: splitting interleaved stereo into two
 * mono files, merging two mono files back, reading format metadata, and time-stretching with
 * WSOLA. stretchMonoFile calls stretchFileToStream, which opens the file and calls stretchStream.
 * stretchStream feeds a PcmPipeline through a WsolaContext into a PcmOutputSink, and may run a
 * progress thread beside it. Every file method reports failure by returning false or null after
 * logging; none of them rethrows to the caller.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PcmAudioUtils {
    /**
     * Writes one 4-byte stereo frame for each 2-byte pair, left then right, until either input
     * runs out. For example, a 10-byte left file and a 6-byte right file give 3 frames, which is
     * 12 bytes.
     */
    public static boolean mergeMonoToStereo(String leftPath, String rightPath, String outputPath) {
        try {
            RandomAccessFile raf1 = new RandomAccessFile(leftPath, "r");
            try {
                RandomAccessFile raf2 = new RandomAccessFile(rightPath, "r");
                try {
                    FileOutputStream fos = new FileOutputStream(outputPath);
                    try {
                        byte[] stereoBytes = new byte[4];
                        byte[] leftBytes = new byte[2];
                        byte[] rightBytes = new byte[2];
                        while (true) {
                            int countL = raf1.read(leftBytes);
                            int countR = raf2.read(rightBytes);
                            if (countL > 0 && countR > 0) {
                                System.arraycopy(leftBytes, 0, stereoBytes, 0, 2);
                                System.arraycopy(rightBytes, 0, stereoBytes, 2, 2);
                                fos.write(stereoBytes);
                            } else {
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        // Each resource is passed to GeometryUtil.closeWithSuppressed, innermost
                        // first, with the pending throwable on failure or null on normal exit.
                        GeometryUtil.closeWithSuppressed(fos, e);
                        throw e;
                    }
                    GeometryUtil.closeWithSuppressed(fos, null);
                } catch (Throwable e) {
                    GeometryUtil.closeWithSuppressed(raf2, e);
                    throw e;
                }
                GeometryUtil.closeWithSuppressed(raf2, null);
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(raf1, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(raf1, null);
            // The result is true only when the merged file is non-empty.
            return new File(outputPath).length() > 0;
        } catch (Exception e) {
            ErrorLog.log("PcmTimeStretcherTarsos: mergeMonoToStereo 失败 error=", e.getMessage());
            return false;
        }
    }

    /**
     * Returns null on any failure. Otherwise missing values fall back to 24000 Hz, 2 channels, 0
     * bitrate and 0 duration.
     */
    public static AudioFileInfo readAudioInfo(String sourcePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        MediaExtractor extractor = new MediaExtractor();
        int sampleRate = 24000;
        int channelCount = 2;
        long bitRate = 0;
        long durationMs = 0;
        try {
            retriever.setDataSource(sourcePath);
            extractor.setDataSource(sourcePath);
            // Key 9 gives the duration in milliseconds, and text that does not parse counts as 0.
            String durationText = retriever.extractMetadata(9);
            if (durationText != null) {
                Long parsedDuration = StringMatchers.toLongOrNull(durationText);
                durationMs = parsedDuration != null ? parsedDuration.longValue() : 0;
            }
            String bitRateText = retriever.extractMetadata(20);
            if (bitRateText != null) {
                Long parsedBitRate = StringMatchers.toLongOrNull(bitRateText);
                bitRate = parsedBitRate != null ? parsedBitRate.longValue() : 0;
            }
            // When the file has an audio track, its format's sample rate and channel count replace
            // the defaults. The track's bitrate, if present, replaces the metadata value.
            int trackIndex = MediaPcmDecoder.findAudioTrack(extractor);
            if (trackIndex >= 0) {
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                sampleRate = trackFormat.getInteger("sample-rate");
                channelCount = trackFormat.getInteger("channel-count");
                if (trackFormat.containsKey("bitrate")) {
                    bitRate = trackFormat.getInteger("bitrate");
                }
            }
            // Milliseconds become seconds here, so 90500 ms gives 90.5.
            return new AudioFileInfo(sampleRate, channelCount, durationMs / 1000.0d, bitRate);
        } catch (Exception e) {
            Logger3.log("AudioMetadataReader.readFormatInfo failed path=" + sourcePath + " error=" + e.getMessage());
            return null;
        } finally {
            // Errors from the retriever's release are ignored, so the extractor is still released
            // afterwards.
            try {
                retriever.release();
            } catch (Exception unused) {
            }
            extractor.release();
        }
    }

    /**
     * Returns true only when the loop was not cancelled and both mono outputs are non-empty.
     */
    public static boolean splitStereoToMono(String inputPath, String leftOutPath, String rightOutPath, CancelSignal cancel) {
        try {
            RandomAccessFile raf = new RandomAccessFile(inputPath, "r");
            boolean completed = true;
            try {
                FileOutputStream leftOut = new FileOutputStream(leftOutPath);
                try {
                    FileOutputStream rightOut = new FileOutputStream(rightOutPath);
                    try {
                        byte[] buffer = new byte[262144];
                        while (true) {
                            // Cancellation is checked before each 256 KiB read, so it takes effect
                            // at most one buffer late.
                            if ((Boolean) cancel.get()) {
                                completed = false;
                                break;
                            }
                            int readBytes = raf.read(buffer);
                            if (readBytes <= 0) {
                                break;
                            }
                            // Interleaved 16-bit frames: first two bytes left, next two right
                            int limit = readBytes - (readBytes % 4);
                            int i = 0;
                            while (i + 4 <= limit) {
                                leftOut.write(buffer, i, 2);
                                rightOut.write(buffer, i + 2, 2);
                                i += 4;
                            }
                        }
                    } catch (Throwable e) {
                        GeometryUtil.closeWithSuppressed(rightOut, e);
                        throw e;
                    }
                    GeometryUtil.closeWithSuppressed(rightOut, null);
                } catch (Throwable e) {
                    GeometryUtil.closeWithSuppressed(leftOut, e);
                    throw e;
                }
                GeometryUtil.closeWithSuppressed(leftOut, null);
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(raf, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(raf, null);
            return completed && (new File(leftOutPath).length() > 0) && new File(rightOutPath).length() > 0;
        } catch (Exception e) {
            ErrorLog.log("PcmTimeStretcherTarsos: splitStereoToMono 失败 error=", e.getMessage());
            return false;
        }
    }

    /**
     * Stretches a mono file with no progress callback, creating the output's parent directories
     * first. A missing or empty output counts as failure.
     */
    public static boolean stretchMonoFile(String inputPath, String outputPath, float speed, int sampleRate, NegatedCheck cancel) {
        try {
            File parentFile = new File(outputPath).getParentFile();
            boolean success = true;
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOut = new FileOutputStream(outputPath);
            boolean stretched;
            try {
                stretched = stretchFileToStream(inputPath, fileOut, speed, sampleRate, 1, null, cancel);
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(fileOut, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(fileOut, null);
            if (!stretched || new File(outputPath).length() <= 0) {
                success = false;
            }
            return success;
        } catch (Throwable e) {
            Logger3.log("PcmTimeStretcherTarsos: WSOLA 单路变速失败 speed=" + speed + " error=" + e.getMessage());
            // On an exception the partial output file is deleted.
            new File(outputPath).delete();
            return false;
        }
    }

    /**
     * The input file's length lets stretchStream estimate the duration for progress reporting.
     */
    public static boolean stretchFileToStream(String inputPath, OutputStream outputStream, float speed, int sampleRate, int channels, Action2 progress, NegatedCheck cancel) throws FileNotFoundException {
        File file = new File(inputPath);
        return stretchStream(inputPath, new FileInputStream(file), outputStream, speed, sampleRate, channels, file.length(), progress, cancel);
    }

    public static boolean stretchStream(String inputPath, InputStream inputStream, OutputStream outputStream, float speed, int sampleRate, int channels, long inputLength, Action2 progress, CancelSignal cancel) {
        try {
            // The tempo is clamped to the range 0.05 to 20, so a speed of 25 runs at 20.
            double ratio = MathUtils.coerceIn(speed, 0.05d, 20.0d);
            MinMaxResult minMaxResult = new MinMaxResult();
            minMaxResult.tempo = ratio;
            minMaxResult.sampleRate = sampleRate;
            WsolaContext wsolaContext = new WsolaContext();
            wsolaContext.parameters = minMaxResult;
            wsolaContext.applyParameters();
            float rate = sampleRate;
            PcmEncoding pcmEncoding = PcmEncoding.PCM_SIGNED;
            // Each 16-bit sample takes 2 bytes, so a stereo frame is 4 bytes. A channel count of
            // -1 leaves the frame size unknown.
            int frameSize = channels != -1 ? 2 * channels : -1;
            PcmConfig pcmConfig = new PcmConfig();
            pcmConfig.encoding = pcmEncoding;
            pcmConfig.sampleRate = rate;
            pcmConfig.sampleSizeInBits = 16;
            pcmConfig.channels = channels;
            pcmConfig.frameSize = frameSize;
            pcmConfig.frameRate = rate;
            pcmConfig.bigEndian = false;
            int bufferSize = wsolaContext.inputBufferSize;
            // Consecutive pipeline buffers overlap by the input size minus the WSOLA step, so each
            // buffer moves forward by one step.
            int bufferOverlap = bufferSize - wsolaContext.stepSize;
            AtomicLong atomicLong = new AtomicLong(0L);
            boolean success;
            try {
                PcmPipeline pcmPipeline = new PcmPipeline(new ViewPool(inputStream, 19, pcmConfig), bufferSize, bufferOverlap);
                wsolaContext.dispatcher = pcmPipeline;
                // The sink is given atomicLong, which is read afterwards as the output byte count,
                // so zero means nothing was written.
                PcmOutputSink pcmOutputSink = new PcmOutputSink(outputStream, atomicLong);
                pcmPipeline.addProcessor(wsolaContext);
                pcmPipeline.addProcessor(pcmOutputSink);
                // Input length in bytes divided by bytes per second of 16-bit PCM
                double durationSeconds = inputLength > 0 ? inputLength / MathUtils.coerceAtLeast(sampleRate * channels * 2.0d, 1.0d) : 0.0d;
                ProgressReporter progressReporter = new ProgressReporter(pcmPipeline, durationSeconds, progress, cancel);
                success = true;
                // A progress thread starts only when there is a callback and a known duration.
                if (progress != null && durationSeconds > 0.0d) {
                    progressReporter.running = true;
                    Thread thread = new Thread(new IndexedRunnable(3, progressReporter));
                    thread.setName("PcmTimeStretcher-Progress");
                    thread.start();
                    progressReporter.thread = thread;
                }
                try {
                    pcmPipeline.run();
                } finally {
                    progressReporter.running = false;
                    Thread progressThread = progressReporter.thread;
                    if (progressThread != null) {
                        progressThread.interrupt();
                    }
                    progressReporter.thread = null;
                }
            } catch (Throwable e) {
                GeometryUtil.closeWithSuppressed(inputStream, e);
                throw e;
            }
            GeometryUtil.closeWithSuppressed(inputStream, null);
            // A cancelled run returns false even if some output was written.
            if ((Boolean) cancel.get()) {
                Logger3.log("PcmTimeStretcherTarsos: WSOLA 变速已取消 speed=" + speed + " path=" + (inputPath == null ? "" : inputPath));
                return false;
            }
            if (atomicLong.get() <= 0) {
                success = false;
            }
            if (success) {
                Logger3.log("PcmTimeStretcherTarsos: WSOLA 变速完成 speed=" + speed + " rate=" + sampleRate + " ch=" + channels + " bytes=" + atomicLong.get());
                if (progress != null) {
                    // The callback gets a final 100 only on success.
                    progress.invoke(100);
                }
            } else {
                Logger3.log("PcmTimeStretcherTarsos: WSOLA 输出为空 speed=" + speed);
            }
            return success;
        } catch (Throwable e) {
            Logger3.log("PcmTimeStretcherTarsos: WSOLA 变速失败 speed=" + speed + " error=" + e.getMessage());
            return false;
        }
    }
}
