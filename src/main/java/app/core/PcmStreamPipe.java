/*
 * Streams PCM from a producer callback through an in-memory pipe to an encoder thread that writes
 * an AAC or MP3 file. It also transcodes audio segments, trying the pipe first and falling back to
 * disk-based stages. In both encoders the producer writes into the pipe on the calling thread
 * while EncodeWorker reads on its own thread. Closing the write end ends the stream, and the
 * caller then waits for the encoder. The output counts only when producer, encoder and the shared
 * error slot all agree; otherwise the file is deleted.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PcmStreamPipe {

    /**
     * A large pipe buffer lets the producer run ahead of the encoder before its writes block.
     */
    private static final int PIPE_BUFFER_BYTES = 4 * 1024 * 1024;      // 管道缓冲区 4MB
    private static final int ENCODE_JOIN_TIMEOUT_MINUTES = 30;          // 编码线程最长等待时间

    /**
     * Returns true only if the producer returns true, the encoder sets encodeOk and no error was
     * recorded.
     */
    public static boolean encodeToAacFile(PcmSource src, ProgressTracker tracker, CancelSignal cancel, Action2 producer) {
        String outputPath = src.path;
        PipedOutputStream pos = new PipedOutputStream();
        PipedInputStream pis;
        try {
            pis = new PipedInputStream(pos, PIPE_BUFFER_BYTES);
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }

        AtomicBoolean encodeOk = new AtomicBoolean(false);
        // Passed to the encoder and also filled by a throwing producer; any value stored there
        // fails the run.
        ContinuationImpl3 encodeError = new ContinuationImpl3();
        Thread encodeThread = new Thread(new EncodeWorker(encodeOk, pis, src, tracker, cancel, encodeError, 1), "PcmStreamPipeRunner-Encode");
        encodeThread.start();

        boolean producerOk = false;
        try {
            producerOk = (Boolean) producer.invoke(pos);
        } catch (Throwable error) {
            encodeError.error = error;
            Logger3.warn("PcmStreamPipeRunner: 生产者异常 path=" + outputPath + " error=" + error.getMessage());
        } finally {
            try {
                // The write end must be closed even on failure: the reading encoder only sees end
                // of stream once it is closed, and would otherwise keep waiting for data.
                pos.close();
            } catch (Exception ignored) {
            }
        }

        try {
            // Waits at most 30 minutes; an encoder that is still running is then interrupted.
            encodeThread.join(TimeUnit.MINUTES.toMillis(ENCODE_JOIN_TIMEOUT_MINUTES));
            if (encodeThread.isAlive()) {
                Logger3.warn("PcmStreamPipeRunner: AAC 编码线程超时 path=" + outputPath);
                encodeThread.interrupt();
            }
        } catch (InterruptedException e) {
            // If the caller is interrupted while waiting, the encoder is interrupted too, and the
            // caller's interrupt status is restored for code further up.
            encodeThread.interrupt();
            Thread.currentThread().interrupt();
        }

        boolean ok = producerOk && encodeOk.get() && encodeError.error == null;
        if (!ok) {
            // A failed run removes any partial output file.
            new File(outputPath).delete();
            PathUtils.appendAndLog(new StringBuilder("PcmStreamPipeRunner: 管道失败 producerOk=").append(producerOk)
                    .append(" encodeOk=").append(encodeOk.get()).append(" path="), outputPath);
        }
        return ok;
    }

    /**
     * MP3 variant of the same flow, differing in the worker's mode argument and thread name. It
     * returns false before creating the pipe or thread when the LAME encoder is not ready.
     */
    public static boolean encodeToMp3File(PcmSource src, ProgressTracker tracker, CancelSignal cancel, Action2 producer) {
        if (!LibAudioLameEncoder.INSTANCE.isReady()) {
            ErrorLog.log("PcmStreamPipeRunner: LAME 不可用，MP3 管道跳过 path=", src.path);
            return false;
        }
        String outputPath = src.path;
        PipedOutputStream pos = new PipedOutputStream();
        PipedInputStream pis;
        try {
            pis = new PipedInputStream(pos, PIPE_BUFFER_BYTES);
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }

        AtomicBoolean encodeOk = new AtomicBoolean(false);
        ContinuationImpl3 encodeError = new ContinuationImpl3();
        Thread encodeThread = new Thread(new EncodeWorker(encodeOk, pis, src, tracker, cancel, encodeError, 0), "PcmStreamPipeRunner-Mp3Encode");
        encodeThread.start();

        boolean producerOk = false;
        try {
            producerOk = (Boolean) producer.invoke(pos);
        } catch (Throwable error) {
            encodeError.error = error;
            Logger3.warn("PcmStreamPipeRunner: MP3 生产者异常 path=" + outputPath + " error=" + error.getMessage());
        } finally {
            try {
                pos.close();
            } catch (Exception ignored) {
            }
        }

        try {
            encodeThread.join(TimeUnit.MINUTES.toMillis(ENCODE_JOIN_TIMEOUT_MINUTES));
            if (encodeThread.isAlive()) {
                Logger3.warn("PcmStreamPipeRunner: MP3 编码线程超时 path=" + outputPath);
                encodeThread.interrupt();
            }
        } catch (InterruptedException e) {
            encodeThread.interrupt();
            Thread.currentThread().interrupt();
        }

        boolean ok = producerOk && encodeOk.get() && encodeError.error == null;
        if (!ok) {
            new File(outputPath).delete();
            PathUtils.appendAndLog(new StringBuilder("PcmStreamPipeRunner: MP3 管道失败 producerOk=").append(producerOk)
                    .append(" encodeOk=").append(encodeOk.get()).append(" path="), outputPath);
        }
        return ok;
    }

    /**
     * 音频管道转码：先走内存管道（解码 → 编码），失败时回退为落盘转码（解码 → 重采样 → 编码）。
     */
    public static boolean transcodeSegment(ProgressTracker tracker, TargetFormat format, CancelSignal cancel, String sourcePath, String targetPath) {
        if ((Boolean) cancel.isCancelled()) return false;

        boolean encoded = false;
        if (!(Boolean) cancel.isCancelled()) {
            Logger3.warn(StringConcat.builderOf("AudioMergeSegmentTranscoder: 管道转码 source=", sourcePath, " target=",
                    targetPath, " format=").append(format).toString());

            AudioFileInfo info = AudioInfoReader.read(sourcePath);
            double durationSeconds = MathUtils.maxDouble(info != null ? info.durationSec : 0, 0.001);
            long outputBytes = 0;
            if (durationSeconds > 0 && format.sampleRate > 0 && format.channels > 0) {
                // Estimated PCM size at 2 bytes per sample, e.g. 10 s at 44100 Hz stereo gives 10
                // × 44100 × 2 × 2 = 1,764,000 bytes. The result is then passed through maxLong
                // with 1.
                outputBytes = (long) (durationSeconds * (format.sampleRate * format.channels * 2));
                outputBytes = MathUtils.maxLong(outputBytes, 0L);
            }
            outputBytes = MathUtils.maxLong(outputBytes, 1L);

            // The same ActionRunner, built from the source, format, tracker and cancel signal, is
            // the producer for whichever encoder runs.
            ActionRunner runner = new ActionRunner(sourcePath, format, tracker, cancel, 1);
            String ext = AudioFileUtils.getExtensionIncludeDot(targetPath);
            // The target extension picks the encoder and is lower-cased with Locale.ROOT, so
            // ".MP3" matches too. Unsupported extensions leave encoded false and go on to the
            // fallback.
            switch (ext.toLowerCase(Locale.ROOT)) {
                case ".mp3":
                    if (!LibAudioLameEncoder.INSTANCE.isReady()) {
                        Logger3.warn("AudioMergeSegmentTranscoder: LAME 不可用，跳过管道转码");
                        break;
                    }
                    int mp3BitRate = BitRateReader.readBitRate(sourcePath);
                    // The pipe encode reports through a child tracker built with bounds 78 and
                    // 100.
                    ProgressTracker mp3Tracker = tracker != null ? new ProgressTracker(tracker, 78, 100, 0) : null;
                    encoded = encodeToMp3File(new PcmSource(format.sampleRate, format.channels, mp3BitRate, outputBytes, targetPath), mp3Tracker, cancel, runner);
                    break;
                case ".m4a":
                case ".mp4":
                    int bitRate = BitRateReader.readBitRate(sourcePath);
                    ProgressTracker tracker1 = tracker != null ? new ProgressTracker(tracker, 78, 100, 0) : null;
                    encoded = encodeToAacFile(new PcmSource(format.sampleRate, format.channels, bitRate, outputBytes, targetPath), tracker1, cancel, runner);
                    break;
                default:
                    Logger3.warn("AudioMergeSegmentTranscoder: 不支持的转码目标 path=" + targetPath);
                    break;
            }
        }

        if (encoded) {
            Logger3.warn("AudioMergeSegmentTranscoder: 管道转码成功 target=" + targetPath);
            return true;
        }
        Logger3.warn("AudioMergeSegmentTranscoder: 管道转码失败，回退落盘转码 target=" + targetPath);
        if ((Boolean) cancel.isCancelled()) return false;

        // Fallback: decode to a temp PCM file, resample it to the target rate and channels into a
        // second temp file, then encode that file. Each temp file is deleted as soon as its stage
        // finishes or fails.
        String tempPcmPath = TempFiles.create(".pcm");
        ProgressTracker decodeTracker = tracker != null ? new ProgressTracker(tracker, 0, 65, 0) : null;
        DecodeResult decodeInfo = MediaPcmDecoder.decodeToPcm(sourcePath, tempPcmPath, 0, null, cancel, decodeTracker);
        // A null decode result, or a cancel after decoding, ends the fallback.
        if (decodeInfo == null || (Boolean) cancel.isCancelled()) {
            ErrorLog.deleteTempFile(tempPcmPath);
            return false;
        }
        String resampledPcmPath = TempFiles.create(".pcm");
        ProgressSink progressSink = new ProgressSink(0);
        boolean resample = MediaPcmDecoder.resamplePcm(
                tempPcmPath, resampledPcmPath,
                decodeInfo.sampleRate, decodeInfo.channels,
                format.sampleRate, format.channels,
                progressSink);
        ErrorLog.deleteTempFile(tempPcmPath);
        if (!resample || (Boolean) cancel.isCancelled()) {
            ErrorLog.deleteTempFile(resampledPcmPath);
            return false;
        }
        // Progress jumps to 72 after resampling, so the spans are 0 to 65 for decoding and 72 to
        // 100 for encoding.
        int encodeProgressStart = 72;
        if (tracker != null) {
            tracker.setProgress(encodeProgressStart);
        }
        int encodeProgressEnd = 100;
        ProgressTracker encodeTracker = tracker != null ? new ProgressTracker(tracker, encodeProgressStart, encodeProgressEnd, 0) : null;
        boolean encoded2 = ClipWriter.encodePcm(resampledPcmPath, targetPath, format.sampleRate, format.channels, sourcePath, encodeTracker, cancel);
        ErrorLog.deleteTempFile(resampledPcmPath);
        return encoded2;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked IOException leave methods that declare none. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
