/*
 * Speed-change audio conversion built from decode, time-stretch and encode stages, plus a
 * stream-copy merge shortcut and a peak scan that caps gain. At speed 1 each converter hands
 * decoding and encoding to PcmStreamPipe. At any other speed, the calling thread decodes into a
 * pipe read by a WSOLA thread, which writes into a second pipe read by an encode thread. The
 * stages share a cancel signal, a progress callback and an error holder, and success needs every
 * stage's flag and no recorded error. joinThread limits how long the caller waits for the worker
 * threads.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PcmSpeedPipelines {

    /**
     * Sizes are estimated as 16-bit PCM bytes, duration × sampleRate × channels × 2; for example,
     * 60 s at 44100 Hz stereo is 10,584,000 bytes. A file that cannot be probed returns false.
     * Otherwise, unless the stereo rule below rejects it, the answer depends only on peakLevel
     * being positive.
     */
    public static boolean canBypassSpeed(String sourcePath, TargetFormat targetFormat, float speed, float peakLevel) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        AudioFileInfo info = AudioProbe.probe(sourcePath);
        if (info == null) {
            return false;
        }

        double dur = info.durationSec;
        int channels = targetFormat.channels;
        long estimatedPcm = 0L;
        if (!(dur <= 0.0)) {
            estimatedPcm = MathUtils.max((long) (dur * (targetFormat.sampleRate * channels * 2)), 0L);
        }

        if (speed != 1.0F) {
            // Stereo input with an estimated PCM size of 1 byte up to 80 MiB does not bypass
            boolean fitsDirect = channels == 2 && 1L <= estimatedPcm && estimatedPcm < 83886081L;
            if (fitsDirect) {
                return false;
            }
        }

        return peakLevel > 0.0F;
    }

    /**
     * A failed probe does not stop the run: duration becomes 0, so the PCM estimate passed on is
     * also 0.
     */
    public static boolean speedPcmPipeline(String sourcePath, String path, float speed, TargetFormat format, String sourcePathForBitRate, ProgressCallback progress, CancelSignal cancelCheck) throws IOException {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(sourcePathForBitRate, "sourcePathForBitRate");
        AudioFileInfo info = AudioProbe.probe(sourcePath);
        double duration;
        if (info != null) {
            duration = info.durationSec;
        } else {
            duration = 0.0;
        }

        long estimatedPcm;
        if (duration <= 0.0) {
            estimatedPcm = 0L;
        } else {
            estimatedPcm = MathUtils.max((long) (duration * (format.sampleRate * format.channels * 2)), 0L);
        }

        ErrorLog.log("PcmEditFastPipeline: 变速 M4A 直管道 speed=" + speed + " estPcm=" + estimatedPcm);
        int bitRate = BitRateReader.readBitRate(sourcePathForBitRate);

        // This is exact float equality: only 1.0 takes the single-stage path to PcmStreamPipe, and
        // any other value, even 0.999, builds the three-thread pipeline.
        if (speed == 1.0F) {
            PcmSource pcmCodecHandler = new PcmSource(format.sampleRate, format.channels, bitRate, estimatedPcm, path);
            ProgressTracker progress2 = new ProgressTracker(progress, 54, 100, 0);
            DecodeTask pcmDecodeTask = new DecodeTask(sourcePath, format, cancelCheck, progress, 54, 0);
            return PcmStreamPipe.encodeToAacFile(pcmCodecHandler, progress2, cancelCheck, pcmDecodeTask);
        } else {
            TimeoutConfig timeoutConfig = new TimeoutConfig(38, 68);
            long expectedOutput;
            // Expected output shrinks by the speed factor, e.g. 10,584,000 bytes at speed 1.5
            // gives 7,056,000. An unknown size or a non-positive speed leaves 0, and Math.max
            // keeps a known size from truncating to 0.
            if (estimatedPcm > 0L && !(speed <= 0.0F)) {
                expectedOutput = Math.max(1L, (long) (estimatedPcm / speed));
            } else {
                expectedOutput = 0L;
            }

            PipedOutputStream encodeOutput = new PipedOutputStream();
            // Each pipe buffers 524288 bytes (512 KiB), and a writer blocks while its pipe is full
            // until the reader drains it.
            PipedInputStream encodeInput = new PipedInputStream(encodeOutput, 524288);
            AtomicBoolean encodeOk = new AtomicBoolean(false);
            ContinuationImpl3 errorRef = new ContinuationImpl3();
            PcmEncodeTask encodeTask = new PcmEncodeTask(encodeOk, encodeInput, expectedOutput, path, format, bitRate, progress, timeoutConfig, cancelCheck, errorRef, 0);
            // The consumers start before the decoder writes, encode thread first and WSOLA thread
            // second, so each pipe has a live reader before data flows into it.
            Thread encodeThread = new Thread(encodeTask, "PcmEditFastPipeline-SpeedEncode");
            encodeThread.start();
            PipedOutputStream wsolaOutput = new PipedOutputStream();
            PipedInputStream wsolaInput = new PipedInputStream(wsolaOutput, 524288);
            AtomicBoolean wsolaOk = new AtomicBoolean(false);
            PcmEditPipelineTask wsolaTask = new PcmEditPipelineTask(wsolaOk, wsolaInput, encodeOutput, speed, format, estimatedPcm, progress, timeoutConfig, cancelCheck, errorRef, 0);
            Thread wsolaThread = new Thread(wsolaTask, "PcmEditFastPipeline-SpeedWsola");
            wsolaThread.start();

            boolean decoded;
            try {
                ProgressTracker progressAudioDecoder = new ProgressTracker(progress, 8, 38, 0);
                // Decoding runs on the calling thread and feeds wsolaOutput; a null result counts
                // as failure even without an exception.
                DecodeResult audioSource = MediaPcmDecoder.streamDecodeToPcm(progressAudioDecoder, format, cancelCheck, wsolaOutput, sourcePath);
                if (audioSource != null) {
                    decoded = true;
                } else {
                    decoded = false;
                }
            } catch (Throwable e) {
                // The decode error goes into the same holder the worker tasks received, so the
                // final success test sees it.
                errorRef.error = e;
                ErrorLog.log("PcmEditFastPipeline: 解码异常 error=" + e.getMessage());
                decoded = false;
            } finally {
                try {
                    // Closing marks end of stream for the WSOLA reader, which would otherwise keep
                    // waiting on this still-live thread. It runs on both success and failure so
                    // the joins below can finish.
                    wsolaOutput.close();
                } catch (Exception ignored) {
                }
            }

            // Joins in data-flow order, WSOLA then encoder, each limited by joinThread's 30-minute
            // wait.
            joinThread(wsolaThread);
            joinThread(encodeThread);
            boolean success = true;
            // All four conditions must hold, so a run fails if any stage recorded an error even
            // when both flags are true.
            if (!decoded || !wsolaOk.get() || !encodeOk.get() || errorRef.error != null) {
                success = false;
            }

            if (!success) {
                boolean wsolaDone = wsolaOk.get();
                boolean encodeDone = encodeOk.get();
                Throwable error = (Throwable) errorRef.error;
                ErrorLog.log("PcmEditFastPipeline: 变速直管道失败 decode=" + decoded
                        + " wsola=" + wsolaDone + " encode=" + encodeDone
                        + " error=" + (error != null ? error.getMessage() : null));
            }

            return success;
        }
    }

    /**
     * Same three-stage layout as speedPcmPipeline, but it targets MP3. It passes 1 instead of 0 as
     * the tasks' last argument and returns false before probing when the LAME encoder is not
     * ready.
     */
    public static boolean speedMp3Pipeline(String sourcePath, String path, float speed, TargetFormat format, String sourcePathForBitRate, ProgressCallback progress, CancelSignal cancelCheck) throws IOException {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(sourcePathForBitRate, "sourcePathForBitRate");

        LibAudioLameEncoder encoder = LibAudioLameEncoder.INSTANCE;
        if (!encoder.isReady()) {
            return false;
        }

        AudioFileInfo info = AudioProbe.probe(sourcePath);
        double duration;
        if (info != null) {
            duration = info.durationSec;
        } else {
            duration = 0.0;
        }

        long estimatedPcm;
        if (duration <= 0.0) {
            estimatedPcm = 0L;
        } else {
            estimatedPcm = MathUtils.max((long) (duration * (format.sampleRate * format.channels * 2)), 0L);
        }

        ErrorLog.log("PcmEditFastPipeline: 变速 MP3 直管道 speed=" + speed + " estPcm=" + estimatedPcm);
        int bitRate = BitRateReader.readBitRate(sourcePathForBitRate);

        if (speed == 1.0F) {
            int sampleRate = format.sampleRate;
            int channels = format.channels;
            PcmSource mp3Source = new PcmSource(sampleRate, channels, bitRate, estimatedPcm, path);
            ProgressTracker progress2 = new ProgressTracker(progress, 54, 100, 0);
            DecodeTask decodeTask = new DecodeTask(sourcePath, format, cancelCheck, progress, 54, 1);
            return PcmStreamPipe.encodeToMp3File(mp3Source, progress2, cancelCheck, decodeTask);
        } else {
            TimeoutConfig timeoutConfig = new TimeoutConfig(38, 68);
            long expectedOutput;
            if (estimatedPcm > 0L && !(speed <= 0.0F)) {
                expectedOutput = Math.max(1L, (long) (estimatedPcm / speed));
            } else {
                expectedOutput = 0L;
            }

            PipedOutputStream encodeOutput = new PipedOutputStream();
            PipedInputStream encodeInput = new PipedInputStream(encodeOutput, 524288);
            AtomicBoolean encodeOk = new AtomicBoolean(false);
            ContinuationImpl3 errorRef = new ContinuationImpl3();
            PcmEncodeTask encodeTask = new PcmEncodeTask(encodeOk, encodeInput, expectedOutput, path, format, bitRate, progress, timeoutConfig, cancelCheck, errorRef, 1);
            Thread encodeThread = new Thread(encodeTask, "PcmEditFastPipeline-SpeedMp3Encode");
            encodeThread.start();
            PipedOutputStream wsolaOutput = new PipedOutputStream();
            PipedInputStream wsolaInput = new PipedInputStream(wsolaOutput, 524288);
            AtomicBoolean wsolaOk = new AtomicBoolean(false);
            PcmEditPipelineTask ff = new PcmEditPipelineTask(wsolaOk, wsolaInput, encodeOutput, speed, format, estimatedPcm, progress, timeoutConfig, cancelCheck, errorRef, 1);
            Thread thread = new Thread(ff, "PcmEditFastPipeline-SpeedMp3Wsola");
            thread.start();

            boolean decoded;
            try {
                ProgressTracker progressAudioDecoder = new ProgressTracker(progress, 8, 38, 0);
                DecodeResult audioSource = MediaPcmDecoder.streamDecodeToPcm(progressAudioDecoder, format, cancelCheck, wsolaOutput, sourcePath);
                if (audioSource != null) {
                    decoded = true;
                } else {
                    decoded = false;
                }
            } catch (Throwable e) {
                errorRef.error = e;
                ErrorLog.log("PcmEditFastPipeline: 解码异常 error=" + e.getMessage());
                decoded = false;
            } finally {
                try {
                    wsolaOutput.close();
                } catch (Exception ignored) {
                }
            }

            joinThread(thread);
            joinThread(encodeThread);

            boolean success = true;
            if (!decoded || !wsolaOk.get() || !encodeOk.get() || errorRef.error != null) {
                success = false;
            }

            if (!success) {
                boolean wsolaDone = wsolaOk.get();
                boolean encodeDone = encodeOk.get();
                Throwable error = (Throwable) errorRef.error;
                ErrorLog.log("PcmEditFastPipeline: 变速 MP3 直管道失败 decode=" + decoded
                        + " wsola=" + wsolaDone + " encode=" + encodeDone
                        + " error=" + (error != null ? error.getMessage() : null));
            }

            return success;
        }
    }

    /**
     * Waits at most 30 minutes (1,800,000 ms), and a thread still running after that is
     * interrupted and left behind. If the caller is interrupted while waiting, the worker is
     * interrupted and the caller's flag is restored. A following joinThread call then throws at
     * once and interrupts its thread too.
     */
    public static void joinThread(Thread t) {
        try {
            t.join(TimeUnit.MINUTES.toMillis(30L));
            if (t.isAlive()) {
                t.interrupt();
            }
        } catch (InterruptedException e) {
            t.interrupt();
            Thread.currentThread().interrupt();
        }
    }

    /**
        尝试用 stream copy 快速路径合并多段音频。
        成功时返回 true，取消时返回 false，失败或不支持快速路径时返回 null（由调用方走慢路径）。
     */
    public static Boolean tryStreamCopyMerge(List sourcePaths, String targetPath, Action2 progress, CancelSignal isCancelled, String logTag) {
        Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Intrinsics.checkNotNullParameter(isCancelled, "isCancelled");

        // supportedPath may map the target to another path; a mismatch is only logged as a
        // fallback to M4A, and the mapped path is used from here on.
        String mergeTargetPath = ExtensionSet.supportedPath(targetPath);
        if (!Intrinsics.areEqual(mergeTargetPath, targetPath)) {
            String extension = FileNameUtils.getExtensionIncludeDot(targetPath);
            Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
            String lowerExtension = extension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerExtension, "toLowerCase(...)");
            StringBuilderLog.appendAndLog(new StringBuilder("PcmTargetEncoder: 目标格式 ").append(lowerExtension)
                    .append(" 无 PCM 编码器，回退 M4A path="), mergeTargetPath);
        }

        boolean supportsStreamCopy = StreamCopyGate.canStreamCopy(mergeTargetPath, sourcePaths);
        Boolean result = null;
        // A null return sends the caller to its slow path; this first check runs on the unfiltered
        // source list.
        if (!supportsStreamCopy) {
            return null;
        }

        ErrorLog.log(logTag + ": stream_copy 快路径 segments=" + sourcePaths.size() + " target=" + mergeTargetPath);
        Iterable sources = (Iterable) sourcePaths;
        ArrayList cleanedSourcePaths = new ArrayList();

        // Blank paths and paths that ErrorLog.isValidAudio rejects are dropped; for example, three
        // inputs with one blank leave two, and the merge still runs.
        for (Object item : sources) {
            String sourceItem = (String) item;
            if (!StringUtils.isBlank(sourceItem) && ErrorLog.isValidAudio(sourceItem)) {
                cleanedSourcePaths.add(item);
            }
        }

        // Fewer than two usable sources leave the result null, as does a failed second
        // canStreamCopy check on the cleaned list.
        if (cleanedSourcePaths.size() >= 2) {
            String cleanedTarget = ExtensionSet.supportedPath(mergeTargetPath);
            if (!Intrinsics.areEqual(cleanedTarget, mergeTargetPath)) {
                String extension = FileNameUtils.getExtensionIncludeDot(mergeTargetPath);
                Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
                String lowerExtension = extension.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerExtension, "toLowerCase(...)");
                StringBuilderLog.appendAndLog(new StringBuilder("PcmTargetEncoder: 目标格式 ").append(lowerExtension)
                        .append(" 无 PCM 编码器，回退 M4A path="), cleanedTarget);
            }
            boolean canCopy = StreamCopyGate.canStreamCopy(cleanedTarget, cleanedSourcePaths);
            if (canCopy) {
                // Cancellation is checked only once, before merging, and a false from merge,
                // whatever its cause, falls through to the null branch rather than FALSE.
                boolean cancelled = (Boolean) isCancelled.check();
                if (cancelled) {
                    result = Boolean.FALSE;
                } else {
                    String startMessage = "AudioMergeProcessor: stream copy 快路径 segments=" + cleanedSourcePaths.size() + " target=" + cleanedTarget;
                    ErrorLog.log(startMessage);

                    boolean merged = MergeWriter.merge(cleanedSourcePaths, cleanedTarget, progress, isCancelled);
                    if (!merged || !MergeWriter.verify(cleanedSourcePaths, cleanedTarget)) {
                        // A merge that fails or does not verify may leave output behind, so the
                        // file is deleted before returning null.
                        File mergedOutputFile = new File(cleanedTarget);
                        mergedOutputFile.delete();
                        String failMessage = "AudioMergeProcessor: stream copy 快路径失败，交由上层慢路径 target=".concat(cleanedTarget);
                        ErrorLog.log(failMessage);
                    } else {
                        if (progress != null) {
                            progress.invoke(100);
                        }

                        String successMessage = "AudioMergeProcessor: stream copy 快路径成功 target=".concat(cleanedTarget);
                        ErrorLog.log(successMessage);
                        result = Boolean.TRUE;
                    }
                }
            }
        }

        return result;
    }

	/** 按音量峰值限制放大倍数 */
	public static SpeedResult resolveSpeedLimit(float speed, CancelSignal cancel, DecodeSource progress, TargetFormat format, String path) {
		boolean scanned;
		if (speed > 1.0F) {
			PeakLevelStream peakLevel = new PeakLevelStream();
			peakLevel.peak = 1;
			peakLevel.pending = new byte[0];

			DecodeResult audioSource = MediaPcmDecoder.streamDecodeToPcm(new ProgressTracker(progress, 8, 23, 0), format, cancel, peakLevel, path);
			if (audioSource == null) {
				ErrorLog.log("PcmEditFastPipeline: 音量峰值扫描解码失败 path=".concat(path));
				return null;
			}

			int peak = peakLevel.peak;
			// Keep the amplified peak at about 98% of full scale
			if (peak > 0 && !(speed <= 1.0F) && (float) peak * speed > 32111.66F) {
				speed = 32111.66F / (float) peak;
			}

			scanned = true;
		} else {
			scanned = false;
		}

		// The second value is 23 after a scan, matching the end of its 8..23 progress tracker, and
		// 8 when no scan ran.
		return new SpeedResult(speed, scanned ? 23 : 8);
	}

}
