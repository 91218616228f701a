/*
 * Runs one audio cut job as a suspending two-argument lambda and returns a Boolean that says
 * whether the output file was written. A KeepSelection keeps the span between its start and end. A
 * RemoveSelection drops a span and keeps the rest: a single cut is enough when the span touches
 * either end of the track, and head and tail are spliced when it sits in the middle. The middle
 * case tries three methods in order: compressed stream copy, then FFmpeg trim and concat, then PCM
 * decode and re-encode. The shared cancel signal is checked before the work, between steps and
 * again at the end, and progress goes to the callback from 1 to 100.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance holds the job inputs. create copies them into a fresh instance bound to a new
 * continuation, so every invocation reuses the same captured values.
 */
public final class AudioCutExecutor extends LambdaBase implements SuspendFunction2 {
    /**
     * Checked before, during and after the cut. Once it reports cancelled, the job returns false
     * even if an output file was produced.
     */
    public final CancelSignal  $cancellation;
    public final String       $outPath;
    /**
     * Must be a KeepSelection or a RemoveSelection; any other type makes invokeSuspend throw
     * IllegalStateSignal.
     */
    public final IntEquality   $operation;
    /**
     * Receives CutProgress 1 at the start and 100 on success. It is also wrapped into the
     * DecodeSource tracker that the cutting steps report to.
     */
    public final Action2 $progress;
    public final String       $source;


    public AudioCutExecutor(NegatedCheck check, String str, IntEquality intEquality, String str2, AudioCutCallbacks audioCutCallbacks, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, continuation);
        this.$cancellation = check;
        this.$outPath = str;
        this.$operation = intEquality;
        this.$source = str2;
        this.$progress = audioCutCallbacks;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The casts narrow the field types back to the concrete types the constructor requires.
        NegatedCheck cancellation = (NegatedCheck) this.$cancellation;
        AudioCutCallbacks progress = (AudioCutCallbacks) this.$progress;
        return new AudioCutExecutor(cancellation, this.$outPath, this.$operation, this.$source, progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument, the continuation, matters here, because create ignores the
        // first; the body starts with Unit as its resume value.
        return ((AudioCutExecutor) create((Continuation) obj2, (ValueProvider2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntEquality msg;
        boolean success;
        // Rethrows if the resume value carries a failure, before any work starts.
        ResultUtils.throwIfFailure(result);
        CancelSignal cancellation = this.$cancellation;
        // A job cancelled before it starts writes nothing and reports false.
        if (((Boolean) cancellation.isCancelled()).booleanValue()) {
            ErrorLog.error("AudioCutExecutor: 任务已取消，跳过执行 out=", this.$outPath);
            return false;
        }
        msg = this.$operation;
        Logger3.info("AudioCutExecutor: 开始执行 operation=" + msg + " source=" + this.$source + " out=" + this.$outPath);
        Action2 progress = this.$progress;
        // Sends 1 percent at once, so the caller sees the job has started before any decoding.
        progress.apply(new CutProgress(1));
        DecodeSource tracker = new DecodeSource((NegatedCheck) cancellation, (AudioCutCallbacks) progress, 0);
        if (msg instanceof KeepSelection) {
            long start = ((KeepSelection) msg).startMs;
            long end = ((KeepSelection) msg).endMs;
            // Negative spans are clamped to zero and then rejected. For example, start 2000 and
            // end 5000 give 3000 ms, and cutAudio receives a start plus a length.
            long duration = MathUtils.max(end - start, 0L);
            if (duration <= 0) {
                Logger3.info("AudioCutExecutor: KeepSelection 时长无效 start=" + start + " end=" + end);
                return false;
            }
            success = AudioCutter.cutAudio(this.$source, this.$outPath, start, duration, tracker, (NegatedCheck) cancellation);
        } else {
            if (!(msg instanceof RemoveSelection)) {
                throw new IllegalStateSignal();
            }
            long start = ((RemoveSelection) msg).startMs;
            long end = ((RemoveSelection) msg).endMs;
            long total = ((RemoveSelection) msg).totalDurationMs;
            // Rejects negative starts, empty or reversed spans and unknown totals; for example,
            // start 4000 with end 4000 fails here.
            if (start < 0 || end <= start || total <= 0) {
                Logger3.info("AudioCutExecutor: RemoveSelection 参数无效 start=" + start + " end=" + end + " total=" + total);
                return false;
            } else if (start <= 0 && end >= total) {
                Logger3.info("AudioCutExecutor: RemoveSelection 覆盖全曲，无可保留片段 start=" + start + " end=" + end + " total=" + total);
                return false;
            } else if (start <= 0) {
                // The span touches the beginning, so only the tail remains. For example, end 3000
                // and total 10000 keep 7000 ms starting at 3000.
                long trailingKept = total - end;
                if (trailingKept <= 0) {
                    Logger3.info("AudioCutExecutor: RemoveSelection 尾部时长无效 end=" + end + " total=" + total);
                    return false;
                }
                Logger3.info("AudioCutExecutor: RemoveSelection 删开头，保留尾部 [" + end + ", " + total + ") duration=" + trailingKept);
                success = AudioCutter.cutAudio(this.$source, this.$outPath, end, trailingKept, tracker, (NegatedCheck) cancellation);
            } else if (end >= total) {
                if (start <= 0) {
                    Logger3.info("AudioCutExecutor: RemoveSelection 头部保留起点无效 start=" + start);
                    return false;
                }
                Logger3.info("AudioCutExecutor: RemoveSelection 删结尾，保留头部 [0, " + start + ") duration=" + start);
                // The span reaches the end, so the head from 0 with length start is kept; start
                // 6000 keeps the first 6000 ms.
                success = AudioCutter.cutAudio(this.$source, this.$outPath, 0L, start, tracker, (NegatedCheck) cancellation);
            } else {
                // The span lies strictly inside the track, so the head before start and the tail
                // after end must be joined.
                Logger3.info("AudioCutExecutor: RemoveSelection 删中间 skip=[" + start + ", " + end + ") total=" + total);
                String sourcePath = this.$source;
                String outPath = this.$outPath;
                Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
                Intrinsics.checkNotNullParameter(outPath, "targetPath");
                AudioEngine engine = AudioEngine.INSTANCE;
                if (start >= 0L && end > start && total > end) {
                    // The source path is resolved once and then used by all three methods below.
                    String resolvedSource = engine.resolveSourcePath(sourcePath);
                    if (!((Boolean) cancellation.isCancelled()).booleanValue()) {
                        Intrinsics.checkNotNullParameter(resolvedSource, "sourcePath");
                        // First try to drop the middle part by copying the compressed stream directly
                        boolean streamCopied = false;
                        if (start >= 0L && end > start) {
                            // If prepareOutput fails, streamCopied stays false and the FFmpeg
                            // fallback runs.
                            if (AudioStreamCutter.prepareOutput(outPath, "AudioStreamCutter.cutSkipMiddle")) {
                                // Times arrive in milliseconds but the extractor works in
                                // microseconds, so 2000 ms becomes 2,000,000 us.
                                long startUs = start * 1000L;
                                long endUs = 1000L * end;
                                tracker.onProgress(1);
                                MediaExtractor extractor = new MediaExtractor();
                                try {
                                    extractor.setDataSource(resolvedSource);
                                    // With no audio track, no copy is tried and the fallbacks take
                                    // over.
                                    int trackIndex = MediaPcmDecoder.findAudioTrack(extractor);
                                    if (trackIndex < 0) {
                                        Logger3.info("AudioStreamCutter: 未找到音频轨 path=".concat(resolvedSource));
                                    } else {
                                        extractor.selectTrack(trackIndex);
                                        MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                                        Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                                        String mime = trackFormat.getString("mime");
                                        // A missing mime becomes an empty string, which matches
                                        // neither copy branch below.
                                        if (mime == null) {
                                            mime = "";
                                        }
                                        long durationUs;
                                        // The duration comes from the track format if present,
                                        // otherwise from a probe given in seconds, otherwise it is
                                        // 0.
                                        if (trackFormat.containsKey("durationUs")) {
                                            durationUs = trackFormat.getLong("durationUs");
                                        } else {
                                            AudioFileInfo info = AudioProbe.probe(resolvedSource);
                                            if (info != null) {
                                                durationUs = (long) (info.durationSeconds * 1E06);
                                            } else {
                                                durationUs = 0L;
                                            }
                                        }
                                        // The kept length is the total minus the removed span,
                                        // never below 1. For example, a 10,000,000 us total with a
                                        // skip from 2,000,000 to 5,000,000 keeps 7,000,000, and an
                                        // unknown total of 0 gives 1.
                                        long keptUs = MathUtils.max(durationUs - endUs + startUs, 1L);
                                        // MPEG input written to an .mp3 target (matched
                                        // case-insensitively) uses the MPEG-specific copier. Other
                                        // types are copied only when isMimeCompatible accepts the
                                        // pair; otherwise no copy is tried.
                                        if (mime.equals("audio/mpeg") && StringMatchers.endsWith(outPath, ".mp3", true)) {
                                            streamCopied = AudioStreamCutter.cutMiddleMpeg(extractor, outPath, startUs, endUs, keptUs, tracker, (NegatedCheck) cancellation);
                                        } else if (AudioStreamCutter.isMimeCompatible(mime, outPath)) {
                                            streamCopied = AudioStreamCutter.cutMiddle(extractor, trackFormat, outPath, startUs, endUs, keptUs, tracker, (NegatedCheck) cancellation);
                                        }
                                        if (streamCopied) {
                                            tracker.onProgress(100);
                                            Logger3.info("AudioStreamCutter: 删中间 stream copy 成功 path=" + outPath + " skip=" + start + "-" + end + "");
                                        }
                                    }
                                } catch (Exception ex) {
                                    Logger3.info("AudioStreamCutter: 删中间失败 path=" + resolvedSource + " error=" + ex.getMessage());
                                    new File(outPath).delete();
                                    streamCopied = false;
                                } finally {
                                    // Released on every path, including when no track was found.
                                    extractor.release();
                                }
                            }
                        }
                        // Both fallbacks need the source format, so a failed probe ends the job
                        // with false.
                        if (!streamCopied) {
                            TargetFormat probed = AudioEngine.probeFormat(resolvedSource);
                            if (probed == null) {
                                success = false;
                            } else {
                                TargetFormat pcmFormat;
                                if (!probed.isValid()) {
                                    // An invalid probe result falls back to 24000 Hz stereo.
                                    pcmFormat = new TargetFormat(24000, 2);
                                } else {
                                    int sampleRate = probed.sampleRate;
                                    // The sample rate is raised to at least 24000 and channels are
                                    // clamped to 1 or 2. For example, 22050 Hz mono becomes 24000
                                    // Hz mono, and 48000 Hz with 6 channels becomes 48000 Hz
                                    // stereo. Only the PCM path uses this format.
                                    pcmFormat = new TargetFormat(sampleRate >= 24000 ? sampleRate : 24000, MathUtils.clamp(probed.channels, 1, 2));
                                }
                                // The tail runs from end to the track total; end 5000 with total
                                // 10000 gives 5000 ms.
                                long tailDuration = total - end;
                                Logger3.info("AudioEngine.cutSkipMiddle: stream copy 不可用，回退 FFmpeg skip=" + start + "-" + end + "");
                                tracker.onProgress(5);
                                boolean merged = false;
                                // Head and tail are trimmed into temp files with the output's
                                // extension and then concatenated, reporting in the progress bands
                                // 5 to 40, 40 to 70 and 70 to 100.
                                if (FfmpegBridge.isFfmpegReady()) {
                                    String headExt = FileNameUtils.getExtensionIncludeDot(outPath);
                                    Intrinsics.checkNotNullExpressionValue(headExt, "getExtensionIncludeDot(...)");
                                    String headPath = TempFiles.createTempPath(headExt);
                                    String tailExt = FileNameUtils.getExtensionIncludeDot(outPath);
                                    Intrinsics.checkNotNullExpressionValue(tailExt, "getExtensionIncludeDot(...)");
                                    String tailPath = TempFiles.createTempPath(tailExt);
                                    FfmpegBridge ffmpeg = FfmpegBridge.shared;
                                    boolean headCut = ffmpeg.transcodeWithTrim(resolvedSource, headPath, 0L, start, new ProgressTracker(tracker, 5, 40, 0), (NegatedCheck) cancellation, new ProgressSink(0));
                                    // The tail is trimmed only if the head succeeded.
                                    boolean tailCut = headCut && ffmpeg.transcodeWithTrim(resolvedSource, tailPath, end, tailDuration, new ProgressTracker(tracker, 40, 70, 0), (NegatedCheck) cancellation, new ProgressSink(0));
                                    // Both temp segments are deleted whatever the outcome of the
                                    // trims and the join.
                                    if (headCut && tailCut) {
                                        merged = FfmpegBridge.concatSegments(ListUtils.listOf(new String[]{headPath, tailPath}), outPath,
                                                new ProgressTracker(tracker, 70, 100, 0), cancellation, new ProgressSink(0));
                                        new File(headPath).delete();
                                        new File(tailPath).delete();
                                    } else {
                                        new File(headPath).delete();
                                        new File(tailPath).delete();
                                    }
                                }
                                if (merged) {
                                    success = true;
                                } else {
                                    // Reached when FFmpeg is not ready or any of its steps failed;
                                    // both parts are decoded to PCM in pcmFormat and then
                                    // re-encoded.
                                    Logger3.info("AudioEngine.cutSkipMiddle: FFmpeg 不可用，回退 PCM skip=" + start + "-" + end + "");
                                    String headPcm = AudioEngine.exportPcmSegment(resolvedSource, pcmFormat, 0L, start, tracker, 5, 40);
                                    // A null head or a cancel ends the job with false; the head
                                    // temp file is still deleted below.
                                    if (headPcm == null || ((Boolean) cancellation.isCancelled()).booleanValue()) {
                                        success = false;
                                    } else {
                                        // The tail is requested from end to end + tailDuration,
                                        // which equals total.
                                        String tailPcm = AudioEngine.exportPcmSegment(resolvedSource, pcmFormat, end, end + tailDuration, tracker, 40, 70);
                                        if (tailPcm == null || ((Boolean) cancellation.isCancelled()).booleanValue()) {
                                            success = false;
                                        } else {
                                            tracker.onProgress(70);
                                            String mergedPcm = TempFiles.createTempPath(".pcm");
                                            List parts = ListUtils.listOf(new String[]{headPcm, tailPcm});
                                            Intrinsics.checkNotNullParameter(mergedPcm, "outputPath");
                                            if (parts.isEmpty()) {
                                                success = false;
                                            } else {
                                                // The merged file is recreated empty, with parent
                                                // directories made as needed, so appending starts
                                                // from zero bytes.
                                                try {
                                                    File parent = ErrorLog.fileParent(mergedPcm);
                                                    if (parent != null) {
                                                        parent.mkdirs();
                                                    }
                                                    if (ErrorLog.fileExists(mergedPcm)) {
                                                        ErrorLog.deleteFile(mergedPcm);
                                                    }
                                                    new File(mergedPcm).createNewFile();
                                                    // Append the decoded PCM parts one after another
                                                    for (String part : (List<String>) parts) {
                                                        Intrinsics.checkNotNullParameter(part, "filePath");
                                                        File partFile = new File(part);
                                                        File mergedFile = new File(mergedPcm);
                                                        FileInputStream in = new FileInputStream(partFile);
                                                        // Append mode puts each part after the previous one,
                                                        // head first and then tail.
                                                        FileOutputStream out = new FileOutputStream(mergedFile, true);
                                                        byte[] buffer = new byte[4096];
                                                        while (true) {
                                                            int read = in.read(buffer);
                                                            if (read == -1) {
                                                                break;
                                                            }
                                                            out.write(buffer, 0, read);
                                                        }
                                                        in.close();
                                                        out.close();
                                                    }
                                                } catch (IOException ex) {
                                                    // The IOException is rethrown unchecked, so the job
                                                    // ends without a result.
                                                    throw sneakyThrow(ex);
                                                }
                                                // An empty merge means neither export produced
                                                // samples, so encoding is skipped.
                                                if (ErrorLog.fileLength(mergedPcm) > 0L) {
                                                    tracker.onProgress(85);
                                                    ProgressSink callback = new ProgressSink(0);
                                                    // Encoding uses the rate and channel count the PCM
                                                    // was exported with, so the encoder reads the raw
                                                    // data correctly.
                                                    success = ClipWriter.encodePcm(mergedPcm, outPath, pcmFormat.sampleRate, pcmFormat.channels, resolvedSource, null, callback);
                                                    if (success) {
                                                        tracker.onProgress(100);
                                                    }
                                                } else {
                                                    success = false;
                                                }
                                            }
                                            new File(mergedPcm).delete();
                                        }
                                        // Temp PCM files are removed from the inside out: merged
                                        // first, then tail, then head.
                                        if (tailPcm != null) {
                                            new File(tailPcm).delete();
                                        }
                                    }
                                    if (headPcm != null) {
                                        new File(headPcm).delete();
                                    }
                                }
                            }
                        } else {
                            // The stream copy already wrote the output, so no fallback runs.
                            success = true;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    Logger3.info("AudioEngine.cutSkipMiddle: 无效参数 skip=" + start + "-" + end + " total=" + total);
                    success = false;
                }
            }
        }
        // A cancel that arrives during the last step still turns the result into false, so a
        // cancelled job never reports true.
        if (((Boolean) this.$cancellation.isCancelled()).booleanValue()) {
            Logger3.info("AudioCutExecutor: 执行结束但已取消 out=" + this.$outPath + " success=" + success);
            return false;
        }
        if (success) {
            // 100 percent is sent only on success.
            this.$progress.apply(new CutProgress(100));
            Logger3.info("AudioCutExecutor: 执行成功 out=" + this.$outPath);
        } else {
            ErrorLog.error("AudioCutExecutor: 执行失败 out=", this.$outPath);
        }
        return Boolean.valueOf(success);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(ex), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
