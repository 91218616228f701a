/*
 * Joins audio files end to end without re-encoding by copying each source's compressed samples
 * into one MediaMuxer track, then checks the result against the inputs' probed durations.
 * mergeWithStreamCopy runs the two steps in order and deletes the output whenever either one
 * fails. isDurationValid is a separate size check for a short clip in a target format.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AudioMerger2 {

    /**
     * Returns true only when concatWithMuxer and verifyOutputDuration both succeed, and reports
     * 100 only in that case; otherwise the output is deleted and false is returned.
     */
    public static boolean mergeWithStreamCopy(ArrayList sortedPaths, String outputPath, Function1 onProgress, Function0 isCancelled, long startTime) {
        CancellableProgress progress = new CancellableProgress(isCancelled, onProgress, 4);
        IntRef lastProgress = new IntRef();
        if (concatWithMuxer(sortedPaths, outputPath, new ProgressRelay(lastProgress, 2, progress), isCancelled) && verifyOutputDuration(sortedPaths, outputPath)) {
            if (onProgress != null) {
                onProgress.invoke(100);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            PathUtils.log(new StringBuilder("AudioMergeProcessor: 路径=normalize_stream_copy 合并成功 target=").append(outputPath).append(" elapsed=").append(elapsed), "ms");
            return true;
        }
        Logger3.log("AudioMergeProcessor: 归一化后 stream copy 失败，回退 PCM 管道");
        new File(outputPath).delete();
        return false;
    }

    /**
     * Returns true only if every source was copied, at least one sample was written, the muxer
     * released cleanly and the file is non-empty. The guards before the try return false without
     * touching any file.
     */
    public static boolean concatWithMuxer(ArrayList sortedPaths, String outputPath, Function1 onProgress, Function0 isCancelled) {
        if (FileNameUtils.getExtensionIncludeDot(outputPath).toLowerCase(Locale.ROOT).equals(".mp3")) {
            Logger3.log("AudioMergeProcessor: MP3 跳过字节直拼 stream copy，回退 FFmpeg/PCM 慢路径");
            return false;
        }
        if (sortedPaths.isEmpty()) {
            return false;
        }
        Iterator pathIterator = sortedPaths.iterator();
        while (pathIterator.hasNext()) {
            if (!ErrorLog.isSupported((String) pathIterator.next())) {
                return false;
            }
        }
        if (!FileValidator.isValidPath(outputPath)) {
            Logger3.log("AudioStreamCutter.concatWithMuxer: runtime probe blocked path=".concat(outputPath));
            return false;
        }
        // Total input length in microseconds, used for progress; a source that cannot be probed
        // adds 0.
        Iterator durationIterator = sortedPaths.iterator();
        long totalDurationUs = 0;
        while (durationIterator.hasNext()) {
            String sourcePath = (String) durationIterator.next();
            AudioFileInfo probe = AudioProbe.probe(sourcePath);
            totalDurationUs += probe != null ? (long) (probe.duration * 1000000.0d) : 0L;
        }
        long progressTotalUs = MathUtils.atLeast(totalDurationUs, 1L);
        if (onProgress != null) {
            onProgress.invoke(1);
        }
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        boolean wroteSamples = false;
        boolean outputCreated = false;
        boolean completed = false;
        boolean released;
        try {
            ByteBuffer buffer = ByteBuffer.allocate(262144);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            Iterator sourceIterator = sortedPaths.iterator();
            // timeOffsetUs is the summed length of the sources already copied, and it shifts each
            // source's sample times past the previous source. lastProgress keeps reported
            // percentages strictly rising.
            int muxerTrack = -1;
            int lastProgress = -1;
            long timeOffsetUs = 0;
            while (true) {
                if (!sourceIterator.hasNext()) {
                    completed = true;
                    break;
                }
                String sourcePath = (String) sourceIterator.next();
                // Cancelling between sources leaves completed false, so the partial output is
                // deleted below.
                if (isCancelled != null && ((Boolean) isCancelled.invoke())) {
                    break;
                }
                MediaExtractor extractor = new MediaExtractor();
                boolean sourceDone = false;
                try {
                    extractor.setDataSource(sourcePath);
                    int audioTrack = MediaPcmDecoder.findAudioTrack(extractor);
                    if (audioTrack >= 0) {
                        extractor.selectTrack(audioTrack);
                        MediaFormat trackFormat = extractor.getTrackFormat(audioTrack);
                        // The muxer and its only track come from the first source that has an
                        // audio track; later sources write into that track with no format
                        // comparison.
                        if (muxer == null) {
                            File parentFile = new File(outputPath).getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            // Set before the constructor runs, so a throwing constructor still
                            // leads to deletion; an earlier failure in concatWithMuxer never
                            // deletes a file already at outputPath. Format 0 is
                            // MUXER_OUTPUT_MPEG_4.
                            outputCreated = true;
                            muxer = new MediaMuxer(outputPath, 0);
                            muxerTrack = muxer.addTrack(trackFormat);
                        }
                        long sampleTimeUs = 0;
                        while (isCancelled == null || !((Boolean) isCancelled.invoke())) {
                            buffer.clear();
                            int sampleSize = extractor.readSampleData(buffer, 0);
                            // At the end of a source, the offset grows by the larger of the probed
                            // duration and the last sample time plus 1 µs. A source probed at 2.5
                            // s whose last sample is at 2,480,000 µs adds 2,500,000; with no probe
                            // it adds 2,480,001, which keeps the next source's timestamps above
                            // the last one written.
                            if (sampleSize < 0) {
                                AudioFileInfo probe = AudioProbe.probe(sourcePath);
                                timeOffsetUs += Math.max(probe != null ? (long) (probe.duration * 1000000.0d) : 0L, sampleTimeUs + 1L);
                                sourceDone = true;
                                break;
                            }
                            sampleTimeUs = extractor.getSampleTime();
                            bufferInfo.offset = 0;
                            bufferInfo.size = sampleSize;
                            bufferInfo.presentationTimeUs = sampleTimeUs + timeOffsetUs;
                            bufferInfo.flags = extractor.getSampleFlags();
                            // Started on the first sample, after addTrack, since a started
                            // MediaMuxer accepts no new tracks; releaseMuxer is told whether start
                            // happened.
                            if (!muxerStarted) {
                                muxer.start();
                                muxerStarted = true;
                            }
                            muxer.writeSampleData(muxerTrack, buffer, bufferInfo);
                            wroteSamples = true;
                            if (onProgress != null && progressTotalUs > 0L) {
                                // Percent of the combined timeline, clamped to 1..99 so that 100
                                // is kept for success. For example, 3,000,000 µs of a 10,000,000
                                // µs total gives 30.
                                int clamp = MathUtils.clamp((int) ((bufferInfo.presentationTimeUs * 100L) / progressTotalUs), 1, 99);
                                if (clamp > lastProgress) {
                                    onProgress.invoke(clamp);
                                    lastProgress = clamp;
                                }
                            }
                            extractor.advance();
                        }
                    }
                } finally {
                    extractor.release();
                }
                // A source without an audio track, or a cancellation, stops the whole concatenation
                if (!sourceDone) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the merge with completed false; the finally block still releases
            // the muxer.
            Logger3.log("AudioStreamCutter: Muxer 拼接失败 error=" + e.getMessage());
        } finally {
            released = MuxerUtils.releaseMuxer(muxer, muxerStarted);
        }
        File file = new File(outputPath);
        if (completed && wroteSamples && released && file.exists() && file.length() > 0L) {
            if (onProgress != null) {
                onProgress.invoke(100);
            }
            return true;
        }
        if (outputCreated) {
            file.delete();
        }
        return false;
    }

    /**
     * Probes every input, using 0 for a file that cannot be probed, and passes the durations with
     * the output path to FastPathGate.accepts. When that returns true, the output is logged,
     * deleted and false is returned.
     */
    public static boolean verifyOutputDuration(ArrayList sortedPaths, String outputPath) {
        double d;
        ArrayList durations = new ArrayList(ListCapacity.copyOf(sortedPaths));
        Iterator pathIterator = sortedPaths.iterator();
        while (true) {
            // Reset on each pass, so d is 0 after the loop and is logged as the output length if
            // the output cannot be probed.
            d = 0.0d;
            if (!pathIterator.hasNext()) {
                break;
            }
            String path = (String) pathIterator.next();
            AudioFileInfo probe = AudioProbe.probe(path);
            durations.add(Double.valueOf(probe != null ? probe.duration : 0.0d));
        }
        if (FastPathGate.accepts(durations, outputPath)) {
            AudioFileInfo outputProbe = AudioProbe.probe(outputPath);
            if (outputProbe != null) {
                d = outputProbe.duration;
            }
            Logger3.log("AudioMergeProcessor: 拒绝快路径成片 segments=" + sortedPaths.size() + " targetExt=" + FileNameUtils.getExtensionIncludeDot(outputPath).toLowerCase(Locale.ROOT) + " inputSum=" + ListUtils2.sum(durations) + " output=" + d);
            new File(outputPath).delete();
            return false;
        }
        return true;
    }

    /**
     * Needs a duration above 0 and at most 60 whose product with sampleRate, channelCount and 2,
     * truncated, lies from 1 up to below 50331649. For example, 10 at 44100 Hz stereo gives 10 ×
     * 44100 × 2 × 2 = 1,764,000 and passes.
     */
    public static boolean isDurationValid(double d, TargetFormat targetFormat) {
        if (d <= 0.0d || d > 60.0d) {
            return false;
        }
        long j = 0;
        if (d > 0.0d) {
            j = MathUtils.atLeast((long) (d * (targetFormat.sampleRate * targetFormat.channelCount * 2)), 0L);
        }
        return 1 <= j && j < 50331649;
    }
}
