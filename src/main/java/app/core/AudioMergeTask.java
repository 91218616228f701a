/*
 * Merges two or more audio files into one target file, with the mode field choosing the entry
 * path. The default mode asks PcmSpeedPipelines for a stream-copy merge and, when that gives no
 * verdict, FfmpegBridge; mode 0 runs a mode 1 copy through ProbeCache.runScoped; mode 1 does the
 * actual merge. Mode 1 tries four strategies in order: direct stream copy, normalizing mismatched
 * segments and then stream copying, piping decoded PCM into an AAC or MP3 encoder, and decoding
 * every segment into one temporary PCM file that is then encoded. The first strategy that succeeds
 * returns true, and progress percentages from 1 to 100 go to progressListener along the way.
 * isCancelled is polled between steps, and a true result ends the merge with false.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** 多文件合并：依次尝试流复制、归一化后流复制、PCM 管道编码与 PCM 落盘编码。 */
public final class AudioMergeTask implements CancelSignal {
    /**
     * Branch selector for execute(): 0 wraps a mode 1 task in ProbeCache.runScoped, 1 performs the
     * merge, and any other value goes through PcmSpeedPipelines and FfmpegBridge.
     */
    public final int mode;
    /**
     * Raw list whose elements are cast to String in mode 1; the default mode casts it to
     * AbstractList when it builds its fallback task, so there it must be one.
     */
    public final List sourcePaths;
    public final String targetPath;
    /**
     * Receives integer percentages and may be null; mode 1 checks it before each direct invoke and
     * wraps it in trackers for sub-ranges.
     */
    public final Action2 progressListener;
    /**
     * Polled throughout the merge; its execute() result is cast to Boolean, and true stops the
     * current stage.
     */
    public final CancelSignal isCancelled;

    /**
     * Stores the arguments as given; nothing is checked here, and the null checks run later inside
     * execute() for modes 0 and default.
     */
    public AudioMergeTask(List sourcePaths, String targetPath, Action2 progressListener,
                          CancelSignal isCancelled, int mode) {
        this.mode = mode;
        this.sourcePaths = sourcePaths;
        this.targetPath = targetPath;
        this.progressListener = progressListener;
        this.isCancelled = isCancelled;
    }

    /**
     * Returns a Boolean in every branch, boxed as Object to satisfy CancelSignal.
     */
    @Override
    public Object execute() {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
                String targetPath = this.targetPath;
                Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                CancelSignal isCancelledFun = this.isCancelled;
                Intrinsics.checkNotNullParameter(isCancelledFun, "isCancelled");
                // The new task copies every field except mode, so the mode 1 merge sees the same
                // paths, listener and cancel signal.
                return (Boolean) ProbeCache.runScoped(new AudioMergeTask(sourcePaths, targetPath,
                        progressListener, isCancelledFun, 1));
            }
            case 1: {
                // Blank paths and paths that do not exist are dropped. Order is kept and
                // duplicates are not removed, so a file listed twice is merged twice.
                List<String> validPaths = new ArrayList<>();
                for (Object item : (Iterable) sourcePaths) {
                    String str = (String) item;
                    if (!StringUtils.isBlank(str) && ErrorLog.exists(str)) {
                        validPaths.add(str);
                    }
                }
                // A merge needs at least two real inputs; for example, three paths with one
                // missing still proceed, while one valid path returns false without touching the
                // target.
                if (validPaths.size() < 2) {
                    PathUtils.warn("AudioMergeProcessor: 至少需要 2 个有效源文件 count=", validPaths.size());
                    return false;
                }
                if ((Boolean) isCancelled.execute()) {
                    Logger3.info("AudioMergeProcessor: 任务已取消");
                    return false;
                }
                // The elapsed times logged by every success and failure message are measured from
                // here.
                long taskStartMs = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                // normalizeExtension may return a path with a different extension when the
                // requested format has no PCM encoder. From here on every stage writes to
                // normalizedTarget, never to targetPath.
                final String normalizedTarget = EmptyStateSet.normalizeExtension(targetPath);
                if (!Intrinsics.areEqual(normalizedTarget, targetPath)) {
                    String extLower = AudioFileUtils.getExtensionWithDot(targetPath);
                    Intrinsics.checkNotNullExpressionValue(extLower, "getExtensionIncludeDot(...)");
                    String extLowerStr = extLower.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(extLowerStr, "toLowerCase(...)");
                    PathUtils.info(new StringBuilder("PcmTargetEncoder: 目标格式 ")
                            .append(extLowerStr)
                            .append(" 无 PCM 编码器，回退 M4A path="), normalizedTarget);
                }
                Logger3.info("AudioMergeProcessor: 开始合并 segments=" + validPaths.size() + " target=" + normalizedTarget);
                if (progressListener != null) {
                    // Reports 1 so listeners see the task start before any slow probing.
                    progressListener.invoke(1);
                }
                // Fast path: the segments are copied without re-encoding. Both the write and the
                // output verification must succeed; otherwise the partial target is removed and
                // the slower stages run.
                if (StreamCopyGate.canStreamCopy(normalizedTarget, validPaths)) {
                    Logger3.info("AudioMergeProcessor: 路径=stream_copy");
                    if (MergeWriter.writeStreamCopy(validPaths, normalizedTarget, progressListener, isCancelled)
                            && MergeWriter.verifyOutput(validPaths, normalizedTarget)) {
                        if (progressListener != null) {
                            progressListener.invoke(100);
                        }
                        long elapsed = System.currentTimeMillis() - taskStartMs;
                        PathUtils.info(new StringBuilder("AudioMergeProcessor: stream copy 合并成功 target=")
                                .append(normalizedTarget).append(" elapsed=").append(elapsed), "ms");
                        return true;
                    }
                    Logger3.info("AudioMergeProcessor: stream copy 失败，回退慢路径 target=" + normalizedTarget
                            + " elapsed=" + (System.currentTimeMillis() - taskStartMs) + "ms");
                    // Deletes the half-written target so later stages do not append to or inspect
                    // leftover data.
                    new File(normalizedTarget).delete();
                }

                // 归一化：将格式不一致的段落转码为共同格式后再尝试流复制
                ArrayList<TargetFormat> probedFormats = new ArrayList<>();
                // Segments whose format cannot be read, or cannot be made encodable, are left out,
                // so commonFormat only sees the formats that were resolved.
                for (String path : validPaths) {
                    TargetFormat raw = FormatResolver.readFormat(path);
                    TargetFormat format = raw != null ? FormatResolver.toEncodable(raw) : null;
                    if (format != null) {
                        probedFormats.add(format);
                    }
                }
                TargetFormat[] probedArray = probedFormats.toArray(new TargetFormat[0]);
                TargetFormat outputFormat = FormatResolver.commonFormat(Arrays.copyOf(probedArray, probedArray.length));
                Logger3.info("AudioMergeProcessor: 路径=normalize_stream_copy 开始归一化 format=" + outputFormat);
                // Normalization progress fills the 2 to 70 band of the overall bar; without a
                // listener no tracker is built and segments report nothing.
                ProgressTracker normProgress = progressListener != null
                        ? new ProgressTracker(progressListener, 2, 70, 0)
                        : null;
                Intrinsics.checkNotNullParameter(outputFormat, "encodeFormat");
                ActionCallbackData normResult = null;
                // Normalization runs only for a normalizable target type with at least two
                // existing segments, and only for a mix. For example, with 3 segments of which 1
                // matches the target, sameFormatCount is 1 and the other 2 are transcoded; with 0
                // or 3 matches this stage is skipped.
                if (FileExtension.isNormalizableTarget(normalizedTarget)) {
                    List<String> existingSegments = new ArrayList<>();
                    for (String str : validPaths) {
                        if (!StringUtils.isBlank(str) && ErrorLog.exists(str)) {
                            existingSegments.add(str);
                        }
                    }
                    if (existingSegments.size() >= 2) {
                        int sameFormatCount = 0;
                        for (String path : existingSegments) {
                            // The pre-increment counts matches, and the negative test turns an int
                            // wraparound of the counter into an exception.
                            if (FileExtension.hasSameFormat(path, normalizedTarget) && ++sameFormatCount < 0) {
                                ArrayUtils.throwCountOverflow();
                            }
                        }
                        if (sameFormatCount != 0 && sameFormatCount != existingSegments.size()) {
                            String extLower = AudioFileUtils.getExtensionWithDot(normalizedTarget);
                            Intrinsics.checkNotNullExpressionValue(extLower, "getExtensionIncludeDot(...)");
                            String extLowerStr = extLower.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(extLowerStr, "toLowerCase(...)");
                            ArrayList<String> transcodedPaths = new ArrayList<>();
                            ArrayList<String> normalizedPaths = new ArrayList<>();
                            // Only its size is used, to split the normalization progress evenly
                            // among the segments that need transcoding.
                            ArrayList<String> pathsToTranscode = new ArrayList<>();
                            for (String path : existingSegments) {
                                if (!FileExtension.hasSameFormat(path, normalizedTarget)) {
                                    pathsToTranscode.add(path);
                                }
                            }
                            try {
                                int transcodedCount = 0;
                                // Every break out of this block leaves normResult null, so the
                                // merge falls through to the PCM stages; each break path first
                                // deletes the temp files already transcoded.
                                normalize:
                                {
                                    for (String path : existingSegments) {
                                        if ((Boolean) isCancelled.execute()) {
                                            BitRateReader.deleteAll(transcodedPaths);
                                            break normalize;
                                        }
                                        // Segments already in the target format are used
                                        // unchanged, keeping their place in normalizedPaths so
                                        // segment order is preserved.
                                        if (FileExtension.hasSameFormat(path, normalizedTarget)) {
                                            normalizedPaths.add(path);
                                            continue;
                                        }
                                        // Each transcoded segment gets its own temp file with the
                                        // target's lowercase extension, so the stream-copy gate
                                        // can compare it with the untouched segments.
                                        String segmentTarget = TempFiles.newTempPath(extLowerStr);
                                        Logger3.info(new StringBuilder().append("AudioMergeNormalizer: 归一化段落 path=")
                                                .append(path).append(" → ")
                                                .append(segmentTarget).toString());
                                        // 每个待转码段落占归一化进度中的等分区间，上限 99
                                        ProgressTracker segmentProgress = null;
                                        if (normProgress != null) {
                                            int size = pathsToTranscode.size();
                                            if (size < 1) {
                                                size = 1;
                                            }
                                            // Integer split of 0..100 per segment. For example,
                                            // with 3 segments to transcode the ranges are 0-33,
                                            // 33-66 and 66-99, where 100 is clamped to 99. With
                                            // more than 100 segments, start can equal end, and
                                            // then no tracker is built.
                                            int start = transcodedCount * 100 / size;
                                            int end = (transcodedCount + 1) * 100 / size;
                                            if (end > 99) {
                                                end = 99;
                                            }
                                            if (start < end) {
                                                segmentProgress = new ProgressTracker(normProgress, start, end, 0);
                                            }
                                        }
                                        // A failed or cancelled transcode abandons normalization
                                        // entirely rather than merging a partly converted set.
                                        if (!PcmStreamPipe.transcodeSegment(segmentProgress, outputFormat, isCancelled,
                                                path, segmentTarget)) {
                                            BitRateReader.deleteAll(transcodedPaths);
                                            break normalize;
                                        }
                                        transcodedCount++;
                                        transcodedPaths.add(segmentTarget);
                                        normalizedPaths.add(segmentTarget);
                                    }
                                    // Rechecks compatibility on the mixed list of original and
                                    // transcoded files; if the parameters still differ,
                                    // normalization is discarded.
                                    if (!StreamCopyGate.canStreamCopy(normalizedTarget, normalizedPaths)) {
                                        BitRateReader.deleteAll(transcodedPaths);
                                        break normalize;
                                    }
                                    Logger3.info("AudioMergeNormalizer: 归一化完成 segments=" + normalizedPaths.size()
                                            + " transcoded=" + transcodedPaths.size());
                                    // Bundles the list to merge with the temp files created for
                                    // it; the finally block further down releases it whether or
                                    // not the merge succeeds.
                                    normResult = new ActionCallbackData(normalizedPaths, 11, transcodedPaths);
                                }
                            } catch (Exception e) {
                                Logger3.info("AudioMergeNormalizer: 归一化失败 error=" + e.getMessage());
                                BitRateReader.deleteAll(transcodedPaths);
                            }
                        }
                    }
                }
                if (normResult != null) {
                    try {
                        // Checks the gate again before writing. A false result from
                        // mergeNormalized falls through to the PCM stages instead of returning.
                        if (!StreamCopyGate.canStreamCopy(normalizedTarget, (List) normResult.sources)) {
                            Logger3.info("AudioMergeProcessor: 归一化后参数仍不一致，跳过直拷");
                        } else if (MergeWriter.mergeNormalized((ArrayList) (List) normResult.sources, normalizedTarget,
                                progressListener, isCancelled, taskStartMs)) {
                            return true;
                        }
                    } finally {
                        normResult.release();
                    }
                }

                // PCM 合并：先尝试管道编码，失败再落盘后编码
                DecodeSource progressBridge = new DecodeSource(isCancelled, progressListener, 3);
                IntCounter progressState = new IntCounter();
                ActionCallback mergeProgress = new ActionCallback(progressState, 2, progressBridge);
                // Formats are probed again here, but unreadable segments add a null entry instead
                // of being skipped, so the array passed to commonFormat keeps one slot per
                // segment.
                ArrayList<TargetFormat> segmentFormats = new ArrayList<>(ListCapacity.sizeOf(validPaths));
                for (String path : validPaths) {
                    TargetFormat raw = FormatResolver.readFormat(path);
                    segmentFormats.add(raw != null ? FormatResolver.toEncodable(raw) : null);
                }
                TargetFormat[] formatArray = segmentFormats.toArray(new TargetFormat[0]);
                TargetFormat targetFormat = FormatResolver.commonFormat(Arrays.copyOf(formatArray, formatArray.length));
                // Durations stay index-aligned with validPaths, which the disk stage relies on
                // through durations.get(index); a failed probe counts as 0.0 seconds.
                ArrayList<Double> durations = new ArrayList<>(ListCapacity.sizeOf(validPaths));
                for (String path : validPaths) {
                    Intrinsics.checkNotNullParameter(path, "sourcePath");
                    AudioFileInfo info = ProbeCache.probe(path);
                    durations.add(Double.valueOf(info != null ? info.durationSeconds : 0.0));
                }
                // The 0.001 floor keeps the progress divisions below from dividing by zero when
                // every probe failed.
                double totalDuration = MathUtils.atLeast(ListUtils2.sumDoubles(durations), 0.001);
                Logger3.info("AudioMergeProcessor: PCM 合并 targetFormat=" + targetFormat + " totalDuration="
                        + totalDuration + "s");
                String extWithDot = AudioFileUtils.getExtensionWithDot(normalizedTarget);
                Intrinsics.checkNotNullExpressionValue(extWithDot, "getExtensionIncludeDot(...)");
                Locale locale = Locale.ROOT;
                String targetExt = extWithDot.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(targetExt, "toLowerCase(...)");
                boolean canPipe;
                // Piping is possible for .m4a and .mp4, and for .mp3 only when the LAME encoder
                // reports ready. Any other extension goes straight to the disk stage.
                switch (targetExt) {
                    case ".m4a":
                        canPipe = true;
                        break;
                    case ".mp3":
                        canPipe = LibAudioLameEncoder.INSTANCE.isReady();
                        break;
                    case ".mp4":
                        canPipe = true;
                        break;
                    default:
                        canPipe = false;
                        break;
                }
                if (canPipe) {
                    Logger3.info("AudioMergeProcessor: 路径=pcm_pipe 尝试管道合并");
                    // The bit rate for the encoded output is read from the last valid segment.
                    String bitRateSource = (String) ListUtils2.last(validPaths);
                    Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
                    Intrinsics.checkNotNullParameter(bitRateSource, "sourcePathForBitRate");
                    boolean pipeSuccess = false;
                    if (!validPaths.isEmpty() && !(Boolean) isCancelled.execute()) {
                        // Estimates 16-bit PCM size as duration times sample rate times channels
                        // times 2 bytes. For example, 10 s at 44100 Hz stereo gives 10 × 44100 × 2
                        // × 2 = 1,764,000 bytes. A missing rate or channel count gives 0, which is
                        // then raised to 1.
                        double pipeDuration = MathUtils.atLeast(totalDuration, 0.001);
                        // 预估 16 位 PCM 总字节数
                        long estimatedBytes;
                        int sampleRate;
                        int channelCount;
                        if (!(pipeDuration <= 0.0) && (sampleRate = targetFormat.sampleRate) > 0
                                && (channelCount = targetFormat.channelCount) > 0) {
                            estimatedBytes = MathUtils.atLeastLong((long) (pipeDuration * (sampleRate * channelCount * 2)), 0L);
                        } else {
                            estimatedBytes = 0L;
                        }
                        long pcmBytes = MathUtils.atLeastLong(estimatedBytes, 1L);
                        // The feeder is built from the ordered segment list, their durations,
                        // totalDuration and the shared progress sink, and the encoder below
                        // consumes it as its input.
                        PcmConcatFeeder feeder = new PcmConcatFeeder(validPaths, targetFormat, durations, totalDuration,
                                mergeProgress, isCancelled);
                        String pipeExtWithDot = AudioFileUtils.getExtensionWithDot(normalizedTarget);
                        Intrinsics.checkNotNullExpressionValue(pipeExtWithDot, "getExtensionIncludeDot(...)");
                        String pipeExt = pipeExtWithDot.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(pipeExt, "toLowerCase(...)");
                        switch (pipeExt) {
                            case ".m4a":
                            case ".mp4": {
                                int bitRate = BitRateReader.readBitRate(bitRateSource);
                                // Encoder progress is mapped to 82..100, the same band the disk
                                // stage uses for its final encode.
                                pipeSuccess = PcmStreamPipe.encodeToAacFile(
                                        new PcmSource(targetFormat.sampleRate, targetFormat.channelCount, bitRate,
                                                pcmBytes, normalizedTarget),
                                        new ProgressTracker(mergeProgress, 82, 100, 0), isCancelled, feeder);
                                break;
                            }
                            case ".mp3": {
                                int bitRate = BitRateReader.readBitRate(bitRateSource);
                                pipeSuccess = PcmStreamPipe.encodeToMp3File(
                                        new PcmSource(targetFormat.sampleRate, targetFormat.channelCount, bitRate,
                                                pcmBytes, normalizedTarget),
                                        new ProgressTracker(mergeProgress, 82, 100, 0), isCancelled, feeder);
                                break;
                            }
                            default:
                                pipeSuccess = false;
                                break;
                        }
                    }
                    // A true result alone is not enough; the target must also be non-empty. On
                    // success the output duration is checked against the summed segment durations.
                    if (pipeSuccess && ErrorLog.fileLength(normalizedTarget) > 0L) {
                        mergeProgress.invoke(100);
                        DurationVerifier.verify("AudioMergeProcessor", normalizedTarget, durations);
                        long elapsed = System.currentTimeMillis() - taskStartMs;
                        PathUtils.info(new StringBuilder("AudioMergeProcessor: PCM 管道合并成功 target=")
                                .append(normalizedTarget).append(" elapsed=").append(elapsed), "ms");
                        return true;
                    }
                    Logger3.info("AudioMergeProcessor: PCM 管道合并失败，回退落盘合并");
                }

                Logger3.info("AudioMergeProcessor: 路径=pcm_disk 落盘合并");
                // A fresh temp path is used for the concatenated PCM; its parent is created, and
                // any stale file at that path is removed before the first write.
                String pcmPath = TempFiles.newTempPath(".pcm");
                File fileParentOf = ErrorLog.parentOf(pcmPath);
                if (fileParentOf != null) {
                    fileParentOf.mkdirs();
                }
                if (ErrorLog.exists(pcmPath)) {
                    ErrorLog.deleteFile(pcmPath);
                }
                // index selects the matching entry in durations and is advanced only after a
                // segment decodes successfully.
                int index = 0;
                double processedDuration = 0.0;
                for (String sourcePath : validPaths) {
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                    }
                    // Cancellation is checked before each segment, so a cancel during a long merge
                    // stops at the next segment boundary.
                    if ((Boolean) isCancelled.execute()) {
                        return false;
                    }
                    // Decoding maps into a 5-based band by elapsed duration. For example, with 30
                    // s total and segments of 10 s and 20 s, the first gets 5..28 (10/30 × 70 =
                    // 23, plus 5) and the second 28..75; the 78 cap keeps the end at or below 83.
                    double segmentDuration = MathUtils.atLeast(durations.get(index).doubleValue(), 0.0);
                    // 解码阶段映射到总进度的 5%~83%
                    int segmentProgressStart = (int) (processedDuration / totalDuration * 70.0) + 5;
                    processedDuration += segmentDuration;
                    int segmentProgressEnd = (int) (processedDuration / totalDuration * 70.0);
                    if (segmentProgressEnd > 78) {
                        segmentProgressEnd = 78;
                    }
                    segmentProgressEnd += 5;
                    // The first segment overwrites the PCM file and every later segment appends to
                    // it, which produces the concatenation.
                    boolean append = index > 0;
                    ProgressTracker segmentProgress = segmentProgressStart >= segmentProgressEnd
                            ? null
                            : new ProgressTracker(mergeProgress, segmentProgressStart, segmentProgressEnd, 0);
                    Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
                    Intrinsics.checkNotNullParameter(pcmPath, "outputPath");
                    Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
                    boolean decoded = false;
                    // decoded becomes true only on a path that has written non-empty PCM; every
                    // other exit from this block leaves it false and fails the whole merge.
                    decode:
                    {
                        if (!append) {
                            // 首段覆盖写入
                            File tmpParentDir = ErrorLog.parentOf(pcmPath);
                            if (tmpParentDir != null) {
                                tmpParentDir.mkdirs();
                            }
                            if (ErrorLog.exists(pcmPath)) {
                                ErrorLog.deleteFile(pcmPath);
                            }
                            try {
                                FileOutputStream fos = new FileOutputStream(pcmPath);
                                boolean directDecodeSuccess;
                                try {
                                    // The stream is closed on both the normal and the exception
                                    // path, and the file length is checked only after closing, so
                                    // buffered bytes are counted.
                                    directDecodeSuccess = DecodeTranscoder.transcodeToStream(segmentProgress, targetFormat,
                                            isCancelled, fos, sourcePath);
                                } catch (Throwable t) {
                                    GeometryUtil.closeWithSuppressed(fos, t);
                                    throw t;
                                }
                                GeometryUtil.closeWithSuppressed(fos, null);
                                if (directDecodeSuccess && new File(pcmPath).length() > 0L) {
                                    decoded = true;
                                    break decode;
                                }
                            } catch (Exception writeException) {
                                Logger3.info("AudioPcmDecodePipeline: 合并解码落盘失败 error=" + writeException.getMessage());
                                new File(pcmPath).delete();
                            }
                        } else if (!(Boolean) isCancelled.execute()) {
                            // 后续段追加写入
                            File tmpParentDir = ErrorLog.parentOf(pcmPath);
                            if (tmpParentDir != null) {
                                tmpParentDir.mkdirs();
                            }
                            // The file length before the append is recorded so a failed append can
                            // be cut back to exactly this size.
                            long lengthBefore = new File(pcmPath).length();
                            try {
                                FileOutputStream fileStream = new FileOutputStream(pcmPath, true);
                                boolean appendDecodeSuccess;
                                try {
                                    appendDecodeSuccess = DecodeTranscoder.transcodeToStream(segmentProgress, targetFormat,
                                            isCancelled, fileStream, sourcePath);
                                } catch (Throwable t) {
                                    GeometryUtil.closeWithSuppressed(fileStream, t);
                                    throw t;
                                }
                                GeometryUtil.closeWithSuppressed(fileStream, null);
                                if (appendDecodeSuccess && new File(pcmPath).length() > 0L) {
                                    decoded = true;
                                    break decode;
                                }
                            } catch (Exception appendException) {
                                ErrorLog.logError("AudioPcmDecodePipeline: 流式追加 PCM 失败 error=",
                                        appendException.getMessage());
                            }
                            // Bytes written by a failed append are removed before the fallback runs.
                            if (!truncateTo(pcmPath, lengthBefore)) {
                                break decode;
                            }
                        }
                        // 直接解码失败时改用两阶段落盘解码
                        if (!(Boolean) isCancelled.execute()) {
                            Logger3.info("AudioMergeProcessor: 直接解码失败，尝试两阶段落盘解码 path=".concat(sourcePath));
                            if (!append) {
                                decoded = DecodeTranscoder.twoStageDecode(targetFormat, isCancelled, segmentProgress,
                                        sourcePath, pcmPath);
                            } else {
                                // Appending segments decode into a separate stage file first, so a
                                // failed decode cannot corrupt the accumulated PCM. On success the
                                // stage file is copied onto the end in 8192-byte chunks, and it is
                                // deleted on every path.
                                String stagePath = TempFiles.newTempPath(".pcm");
                                if (DecodeTranscoder.twoStageDecode(targetFormat, isCancelled, segmentProgress,
                                        sourcePath, stagePath)) {
                                    try {
                                        FileOutputStream out = new FileOutputStream(pcmPath, true);
                                        try {
                                            FileInputStream in = new FileInputStream(new File(stagePath));
                                            try {
                                                MathUtils.copyStream(in, out, 8192);
                                            } catch (Throwable t) {
                                                GeometryUtil.closeWithSuppressed(in, t);
                                                throw t;
                                            }
                                            GeometryUtil.closeWithSuppressed(in, null);
                                        } catch (Throwable t) {
                                            GeometryUtil.closeWithSuppressed(out, t);
                                            throw t;
                                        }
                                        GeometryUtil.closeWithSuppressed(out, null);
                                        // Success is judged by the accumulated file being
                                        // non-empty after the copy.
                                        decoded = new File(pcmPath).length() > 0L;
                                        break decode;
                                    } catch (Exception e) {
                                        Logger3.info("AudioMergeProcessor: 追加 PCM 失败 path=" + sourcePath
                                                + " error=" + e.getMessage());
                                    } finally {
                                        ErrorLog.deleteFile(stagePath);
                                    }
                                } else {
                                    ErrorLog.deleteFile(stagePath);
                                }
                                // Reached after a failed stage decode or a failed copy.
                                decoded = false;
                            }
                        } else {
                            decoded = false;
                        }
                    }
                    // A segment that cannot be decoded by any route fails the whole merge, since
                    // skipping it would change the output timeline; the PCM file is deleted before
                    // returning.
                    if (decoded) {
                        index++;
                        continue;
                    }
                    Logger3.info("AudioMergeProcessor: 解码失败 path=".concat(sourcePath));
                    new File(pcmPath).delete();
                    return false;
                }

                // Encoding runs only when the merge was not cancelled and PCM was produced. The
                // temp PCM is deleted in the finally block even if the encoder throws.
                if (!(Boolean) isCancelled.execute() && ErrorLog.fileLength(pcmPath) > 0L) {
                    mergeProgress.invoke(82);
                    boolean encodeExecuteSuccess;
                    try {
                        // The last valid segment is passed as the source for the output bit rate,
                        // the same choice the pipe stage makes.
                        encodeExecuteSuccess = WaveformLoader2.encodePcm(
                                pcmPath,
                                normalizedTarget,
                                targetFormat.sampleRate,
                                targetFormat.channelCount,
                                (String) ListUtils2.last(validPaths),
                                new ProgressTracker(mergeProgress, 82, 100, 0),
                                isCancelled
                        );
                    } finally {
                        ErrorLog.deleteFile(pcmPath);
                    }
                    boolean success = encodeExecuteSuccess && ErrorLog.fileLength(normalizedTarget) > 0L;
                    if (success) {
                        mergeProgress.invoke(100);
                        DurationVerifier.verify("AudioMergeProcessor", normalizedTarget, durations);
                        long elapsed = System.currentTimeMillis() - taskStartMs;
                        PathUtils.info(new StringBuilder("AudioMergeProcessor: PCM 落盘合并成功 target=")
                                .append(normalizedTarget).append(" elapsed=").append(elapsed), "ms");
                    } else {
                        Logger3.info("AudioMergeProcessor: PCM 编码失败 target=" + normalizedTarget
                                + " elapsed=" + (System.currentTimeMillis() - taskStartMs) + "ms");
                        // A failed encode removes any partial target file so callers never see a
                        // truncated output.
                        new File(normalizedTarget).delete();
                    }
                    return success;
                }
                // Reached on cancellation or when the PCM file is empty; the temp file is removed
                // and the merge reports failure.
                ErrorLog.deleteFile(pcmPath);
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
                String targetPath = this.targetPath;
                Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                CancelSignal isCancelledFun = this.isCancelled;
                Intrinsics.checkNotNullParameter(isCancelledFun, "isCancelled");
                // Default mode first tries PcmSpeedPipelines' stream-copy merge. A null result means
                // that path gave no verdict; only then does it hand over to FfmpegBridge,
                // passing a mode 0 task as the fallback merge.
                Boolean res = PcmSpeedPipelines.tryStreamCopyMerge(sourcePaths, targetPath, progressListener,
                        isCancelledFun, "AudioEngine");
                // When PcmSpeedPipelines returns null, FfmpegBridge receives a 0..100 tracker, or
                // null without a listener, plus a mode 0 copy of this task.
                return res != null ? res.booleanValue()
                        : FfmpegBridge.concatSegments(sourcePaths, targetPath, progressListener != null ? new ProgressTracker(progressListener, 0, 100, 0) : null, isCancelledFun,
                                new AudioMergeTask((AbstractList) sourcePaths, targetPath, progressListener,
                                        isCancelledFun, 0));
            }
        }
    }

    /**
     * Sets the file to exactly length bytes through RandomAccessFile.setLength and returns whether
     * that worked. Any exception, such as an unopenable path, is logged and reported as false
     * instead of being thrown.
     */
    private static boolean truncateTo(String path, long length) {
        try {
            RandomAccessFile raf = new RandomAccessFile(path, "rw");
            try {
                raf.setLength(length);
            } finally {
                raf.close();
            }
            return true;
        } catch (Exception e) {
            Logger3.info("AudioMergeProcessor: 截断 PCM 失败 error=" + e.getMessage());
            return false;
        }
    }
}
