/*
 * Bundles five separate jobs behind the single CancelSignal run() method, and classId picks which
 * one runs: 0 renders an audio export, 1 encodes a PCM file, 2 extracts audio from a video, 3
 * hands an ad result to a callback, and any other id loads a reward ad. The three Object slots
 * hold each job's inputs and are cast inside run() according to classId, so callers must place
 * arguments in the slots the matching case reads. Job 0 first tries a composer pass and, if that
 * returns false, runs a streaming fallback. Both passes report percentages through one shared
 * progress callback. Any throwable escaping run() is rethrown unchecked.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.io.CloseableKt;

/**
 * Instances are immutable after construction, and run() reads the slots each time it is called.
 */
public final class MixExportTask implements CancelSignal {
    // Selects which of the bundled tasks run() performs.
    public final int classId;
    /**
     * Job 0 reads this as the ExportRequest, job 1 as the PCM source path, job 2 as the source
     * path, and job 3 and the default case as the Activity.
     */
    public final Object first;
    /**
     * Jobs 0, 2, 3 and the default case read this as an Action2 callback (the default case casts
     * it to RewardCallback), while job 1 reads it as the target file path.
     */
    public final Object second;
    /**
     * Job 0 reads this as the CancelSignal polled between steps, job 1 as the TargetFormat, job 2
     * as the target path, job 3 as the AdResult and the default case as the AdLoadCallback.
     */
    public final Object third;

    /**
     * General constructor: i becomes classId, and obj, obj2 and obj3 must be the types that case
     * casts first, second and third to, or run() fails with a ClassCastException.
     */
    public MixExportTask(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds the extract-audio job (classId 2), storing the source in first, the target in third
     * and the callback in second, which is the layout case 2 reads.
     */
    public MixExportTask(String str, String str2, Action2 action2) {
        this.classId = 2;
        this.first = str;
        this.third = str2;
        this.second = action2;
    }

    @Override // app.core.CancelSignal
    public final Object run() {
        // Jobs 0 and 1 compute a result, job 2 returns whatever extractAudio yields, and jobs 3
        // and the default case return Unit.INSTANCE after their side effect.
        try {
            switch (this.classId) {
                case 0: {
                    // Start time of the composer pass, used only for the elapsed times in the
                    // success and fallback log lines.
                    final long jCurrentTimeMillis = System.currentTimeMillis();
                    ExportRequest request = (ExportRequest) this.first;
                    Intrinsics.checkNotNullParameter(request, "request");
                    final CancelSignal cancelSignal = (CancelSignal) this.third;
                    Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
                    String str = request.mainPath;
                    // A missing main track fails the composer pass at once; the fallback then
                    // repeats the same check and returns false.
                    boolean exists = new File(str).exists();
                    final String str2 = request.targetPath;
                    final Action2 action2 = (Action2) this.second;
                    final String str3 = request.bgPath;
                    final String str4 = request.tailPath;
                    final String str5 = request.headPath;
                    boolean exported;
                    if (!exists) {
                        String message = "主轨不存在 path=" + str;
                        Intrinsics.checkNotNullParameter(message, "message");
                        AudioEngine.log('W', "Media3Composer: ".concat(message));
                        exported = false;
                    } else if (!((Boolean) cancelSignal.run()).booleanValue()) {
                        // An optional track counts only when its path is non-null, not blank and
                        // the file exists; otherwise createClipSpec gets null for it and it is
                        // left out of every later step.
                        boolean hasHead = str5 != null && !StringUtils.isBlank(str5) && ErrorLog.fileExists(str5);
                        boolean hasTail = str4 != null && !StringUtils.isBlank(str4) && ErrorLog.fileExists(str4);
                        boolean hasBg = str3 != null && !StringUtils.isBlank(str3) && ErrorLog.fileExists(str3);
                        // A null spec means the durations could not be read, and that fails the
                        // composer pass.
                        ClipDurations clipSpecCreateClipSpec = AudioClipper.createClipSpec(str, hasHead ? str5 : null, hasTail ? str4 : null, hasBg ? str3 : null);
                        if (clipSpecCreateClipSpec == null) {
                            String message = "无法读取时长 main=".concat(str);
                            Intrinsics.checkNotNullParameter(message, "message");
                            AudioEngine.log('W', "Media3Composer: ".concat(message));
                            exported = false;
                        } else {
                            String message = "Media3 导出 hasHead=" + hasHead + " hasTail=" + hasTail + " hasBg=" + hasBg + " target=" + str2;
                            Intrinsics.checkNotNullParameter(message, "message");
                            AudioEngine.log('I', "Media3Composer: ".concat(message));
                            // The caller's callback gets 1 directly so the UI shows movement
                            // before any decoding starts.
                            if (action2 != null) {
                                action2.invoke(1);
                            }
                            final DecodeSource decodeSource = new DecodeSource(cancelSignal, (DecodeSource) action2, 7);
                            final IntCounter intCounter = new IntCounter();
                            // The export steps below report through actionCallback. Each
                            // ProgressTracker gets a start and end percentage so the phases share
                            // one 0–100 scale: the mix uses 1–55, 58 is reported by hand, and the
                            // merge uses 60–100.
                            final ActionCallback actionCallback = new ActionCallback(intCounter, 2, decodeSource);
                            // The presence flags pick one of four routes: no extras means a copy
                            // or transcode, background only means a mix, head or tail without
                            // background means a concatenation, and background plus head or tail
                            // means a mix to a temp file followed by a concatenation.
                            if (!hasBg && !hasHead && !hasTail) {
                                Intrinsics.checkNotNullParameter(str2, "path");
                                Locale locale = Locale.ROOT;
                                String lowerCase = str2.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                boolean transcode = false;
                                // The file is transcoded only when the target ends in .mp3 and the
                                // main track does not, ignoring case. For example, a.WAV to b.mp3
                                // transcodes, while a.m4a to b.m4a and a.mp3 to b.MP3 are plain
                                // copies.
                                if (lowerCase.endsWith(".mp3")) {
                                    String lowerCase2 = str.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                                    transcode = !lowerCase2.endsWith(".mp3");
                                }
                                if (transcode) {
                                    exported = AudioEngine.BASIC.transcodeToMp3(str, str2);
                                } else {
                                    Object copyResult;
                                    // Any exception from the copy is turned into a Failure value,
                                    // so exported is true only when copyFile returned normally.
                                    try {
                                        File file = new File(str);
                                        File file1 = new File(str2);
                                        copyResult = file1;
                                        FileIo.copyFile(file, file1);
                                    } catch (Throwable th) {
                                        copyResult = Results.createFailure(th);
                                    }
                                    exported = !(copyResult instanceof Failure);
                                }
                                if (exported) {
                                    // In this route only success reports 100 by hand; the other
                                    // single-step routes end on their tracker's 95.
                                    actionCallback.invoke(100);
                                }
                            } else if (hasBg && !hasHead && !hasTail) {
                                exported = AudioExporter.exportWithBackground(request, clipSpecCreateClipSpec, str2, new ProgressTracker(actionCallback, 1, 95, 0), cancelSignal);
                            } else if (!hasBg && (hasHead || hasTail)) {
                                // Segments are concatenated in playback order: head, then main,
                                // then tail.
                                final StringList stringListNewList = ListUtils3.newList();
                                if (hasHead) {
                                    Intrinsics.checkNotNull(str5);
                                    stringListNewList.add(str5);
                                }
                                stringListNewList.add(str);
                                if (hasTail) {
                                    Intrinsics.checkNotNull(str4);
                                    stringListNewList.add(str4);
                                }
                                exported = AudioExporter.concatAudioSegments(ListUtils3.copyOf(stringListNewList), str2, new ProgressTracker(actionCallback, 1, 95, 0), cancelSignal);
                            } else {
                                Set set = FileRegistry.ENTRIES;
                                // The main track mixed with the background goes to a temporary
                                // .mp3 that becomes the middle segment of the concatenation.
                                final String strCreateTemp = TempFiles.createTemp(".mp3");
                                if (!AudioExporter.exportWithBackground(request, clipSpecCreateClipSpec, strCreateTemp, new ProgressTracker(actionCallback, 1, 55, 0), cancelSignal)) {
                                    // On a failed mix the temp file is removed here, because the
                                    // later deleteFile call is never reached on this path.
                                    new File(strCreateTemp).delete();
                                    AudioEngine.logChunked('W', "AudioDub", "Media3Composer: main+bg 混音失败", false);
                                    exported = false;
                                } else {
                                    // 58 fills the gap between the mix range, which ends at 55,
                                    // and the merge range, which starts at 60.
                                    actionCallback.invoke(58);
                                    final StringList stringListNewList2 = ListUtils3.newList();
                                    if (hasHead) {
                                        Intrinsics.checkNotNull(str5);
                                        stringListNewList2.add(str5);
                                    }
                                    stringListNewList2.add(strCreateTemp);
                                    if (hasTail) {
                                        Intrinsics.checkNotNull(str4);
                                        stringListNewList2.add(str4);
                                    }
                                    exported = AudioExporter.concatAudioSegments(ListUtils3.copyOf(stringListNewList2), str2, new ProgressTracker(actionCallback, 60, 100, 0), cancelSignal);
                                    // The temp mix is deleted whether or not the concatenation
                                    // succeeded.
                                    ErrorLog.deleteFile(strCreateTemp);
                                    if (exported) {
                                        actionCallback.invoke(100);
                                    }
                                }
                            }
                        }
                    } else {
                        exported = false;
                    }
                    boolean result;
                    // The streaming fallback runs after any failure of the composer pass,
                    // including a cancellation or a missing main track; in those two cases it
                    // returns false after repeating the same checks.
                    if (!exported) {
                        TagLog.warn("RenderEngine", "Media3 导出失败 elapsed=" + (System.currentTimeMillis() - jCurrentTimeMillis) + "ms，回退流式混音");
                        if (!ErrorLog.fileExists(str)) {
                            String message = "主轨不存在 path=" + str;
                            Intrinsics.checkNotNullParameter(message, "message");
                            AudioEngine.log('W', "RenderEngine: ".concat(message));
                            result = false;
                        } else if (!((Boolean) cancelSignal.run()).booleanValue()) {
                            // The presence flags are recomputed with the same rules as the
                            // composer pass.
                            boolean hasHead = str5 != null && !StringUtils.isBlank(str5) && ErrorLog.fileExists(str5);
                            boolean hasTail = str4 != null && !StringUtils.isBlank(str4) && ErrorLog.fileExists(str4);
                            boolean hasBg = str3 != null && !StringUtils.isBlank(str3) && ErrorLog.fileExists(str3);
                            TagLog.info("RenderEngine", "开始流式导出 hasHead=" + hasHead + " hasTail=" + hasTail + " hasBg=" + hasBg);
                            long streamStartMillis = System.currentTimeMillis();
                            if (action2 != null) {
                                action2.invoke(1);
                            }
                            DecodeSource decodeSource = new DecodeSource(cancelSignal, (DecodeSource) action2, 2);
                            IntCounter intCounter = new IntCounter();
                            ActionCallback actionCallback = new ActionCallback(intCounter, 2, decodeSource);
                            String targetPath;
                            // With a background, the main track is mixed first. The mix goes
                            // straight to the final target when there is no head or tail;
                            // otherwise it goes to a temporary .mp3 that then replaces str as the
                            // middle segment.
                            if (hasBg) {
                                long mixStartMillis = System.currentTimeMillis();
                                String mixTarget;
                                if (!hasHead && !hasTail) {
                                    mixTarget = str2;
                                } else {
                                    Set set = FileRegistry.ENTRIES;
                                    mixTarget = TempFiles.createTemp(".mp3");
                                }
                                Intrinsics.checkNotNull(str3);
                                targetPath = str2;
                                ProgressTracker progressTracker = new ProgressTracker(actionCallback, 1, 55, 0);
                                Intrinsics.checkNotNullParameter(str, "mainPath");
                                Intrinsics.checkNotNullParameter(mixTarget, "targetPath");
                                boolean mixed;
                                if (!((Boolean) cancelSignal.run()).booleanValue()) {
                                    if (ErrorLog.fileExists(str) && ErrorLog.fileExists(str3)) {
                                        // A main track that cannot be probed ends the mix with
                                        // false, without a log line of its own.
                                        AudioFileInfo mediaInfo = AudioProbe.probe(str);
                                        if (mediaInfo != null) {
                                            // Two mixing strategies exist. Without a ready LAME
                                            // encoder, the background and the mixed result are
                                            // written to PCM files on disk and then encoded. With
                                            // one, the mixed PCM is streamed straight into the
                                            // encoder.
                                            boolean lameAvailable = LibAudioLameEncoder.INSTANCE.isReady();
                                            float bgVolume = request.bgVolume;
                                            if (!lameAvailable) {
                                                AudioEngine.logChunked('W', "AudioDub", "StreamMixer: LAME 流式不可用，回退 PCM 落盘混音", false);
                                                // mixFormat is the common PCM format resolved from
                                                // both tracks. streamRaw tells whether the main
                                                // track can be decoded without resampling or
                                                // conversion to that format.
                                                TargetFormat mixFormat = MixFormats.resolveFormat(str, str3);
                                                boolean streamRaw = MixFormats.canStreamRaw(str, mixFormat);
                                                String bgPcmPath = TempFiles.createTemp(".pcm");
                                                String mixPcmPath = TempFiles.createTemp(".pcm");
                                                try {
                                                    // The background is decoded and resampled to
                                                    // mixFormat into bgPcmPath, reporting 2–12 of the
                                                    // mix phase.
                                                    if (!Transcoder.decodeAndResampleToFile(new ProgressTracker(progressTracker, 2, 12, 0), mixFormat, cancelSignal, str3, bgPcmPath)) {
                                                        String message = "兜底背景解码失败 path=".concat(str3);
                                                        Intrinsics.checkNotNullParameter(message, "message");
                                                        AudioEngine.log('W', "StreamMixer: ".concat(message));
                                                        mixed = false;
                                                    } else if (((Boolean) cancelSignal.run()).booleanValue()) {
                                                        mixed = false;
                                                    } else {
                                                        FileOutputStream stream = new FileOutputStream(mixPcmPath);
                                                        boolean written;
                                                        try {
                                                            File bgFile = new File(bgPcmPath);
                                                            // The writer mixes each decoded main-track chunk
                                                            // with the background PCM, read by random access up
                                                            // to its byte length and scaled by bgVolume, and
                                                            // writes the result to the mix file stream.
                                                            PcmMixWriter writer = new PcmMixWriter(stream, new RandomAccessFile(bgFile, "r"), bgFile.length(), bgVolume);
                                                            try {
                                                                if (streamRaw) {
                                                                    int sampleRate = mixFormat.sampleRate;
                                                                    int channels = mixFormat.channels;
                                                                    ProgressTracker decodeProgress = new ProgressTracker(progressTracker, 12, 55, 0);
                                                                    // decodeRaw signals success by returning non-null;
                                                                    // the converting decoder returns a boolean instead.
                                                                    written = MainTrackDecoder.decodeRaw(str, writer, sampleRate, channels, cancelSignal, decodeProgress) != null;
                                                                } else {
                                                                    written = MainTrackDecoder.decodeConverted(new ProgressTracker(progressTracker, 12, 55, 0), mixFormat, cancelSignal, writer, str);
                                                                }
                                                            } catch (Throwable th) {
                                                                // The Kotlin closeFinally closes the resource while
                                                                // keeping the original throwable primary, so a
                                                                // failure in close cannot hide the decode error. The
                                                                // writer closes before the stream under it.
                                                                CloseableKt.closeFinally(writer, th);
                                                                throw th;
                                                            }
                                                            CloseableKt.closeFinally(writer, null);
                                                        } catch (Throwable th) {
                                                            CloseableKt.closeFinally(stream, th);
                                                            throw th;
                                                        }
                                                        CloseableKt.closeFinally(stream, null);
                                                        // A missing or empty mixed PCM file counts as
                                                        // failure even when the decoder reported success.
                                                        if (!written || !new File(mixPcmPath).exists() || new File(mixPcmPath).length() <= 0L) {
                                                            String message = "兜底混音 PCM 失败 path=" + mixPcmPath;
                                                            Intrinsics.checkNotNullParameter(message, "message");
                                                            AudioEngine.log('W', "StreamMixer: ".concat(message));
                                                            mixed = false;
                                                        } else if (((Boolean) cancelSignal.run()).booleanValue()) {
                                                            mixed = false;
                                                        } else {
                                                            // The mixed PCM is encoded to the mix target at the
                                                            // main track's bitrate, reporting 55–100 of the mix
                                                            // phase.
                                                            mixed = AudioClipper.encodePcmToMp3WithDefaults(mixPcmPath, mixTarget, mixFormat.sampleRate, mixFormat.channels, null, AudioProbe.readBitrate(str), new ProgressTracker(progressTracker, 55, 100, 0), cancelSignal, 16);
                                                        }
                                                    }
                                                } finally {
                                                    // Both temporary PCM files are removed on every exit
                                                    // from the block, including exceptions.
                                                    new File(mixPcmPath).delete();
                                                    new File(bgPcmPath).delete();
                                                }
                                            } else {
                                                TargetFormat mixFormat = MixFormats.resolveFormat(str, str3);
                                                boolean streamRaw = MixFormats.canStreamRaw(str, mixFormat);
                                                String bgPcmPath = TempFiles.createTemp(".pcm");
                                                try {
                                                    TagLog.info("StreamMixer", "背景同步解码 path=" + str3 + " format=" + mixFormat);
                                                    if (!Transcoder.decodeAndResampleToFile(new ProgressTracker(progressTracker, 2, 10, 0), mixFormat, cancelSignal, str3, bgPcmPath)) {
                                                        TagLog.warn("StreamMixer", "背景解码失败 path=".concat(str3));
                                                        mixed = false;
                                                    } else if (((Boolean) cancelSignal.run()).booleanValue()) {
                                                        mixed = false;
                                                    } else {
                                                        double durationSec = mediaInfo.durationSec;
                                                        long estimatedPcmBytes;
                                                        if (durationSec <= 0.0) {
                                                            estimatedPcmBytes = 0L;
                                                        } else {
                                                            // The expected PCM size is duration × sampleRate ×
                                                            // channels × 2 bytes per sample. For example, 10.5 s
                                                            // at 44100 Hz stereo gives 10.5 × 44100 × 2 × 2 =
                                                            // 1,852,200 bytes, and a duration of zero or less
                                                            // gives 0.
                                                            estimatedPcmBytes = Ranges.coerceAtLeast((long) (durationSec * (mixFormat.sampleRate * mixFormat.channels * 2)), 0L);
                                                        }
                                                        TagLog.info("StreamMixer", "主轨混音导出 estPcm=" + estimatedPcmBytes + " streamRaw=" + streamRaw + " format=" + mixFormat + " target=" + mixTarget);
                                                        // The encoder pulls PCM from MixFeedTask, which
                                                        // mixes the decoded main track with the background
                                                        // file and reports progress from 51. The encoder's
                                                        // own tracker covers 51–92.
                                                        mixed = StreamEncoder.encode(new PcmSource(mixFormat.sampleRate, mixFormat.channels, AudioProbe.readBitrate(str), estimatedPcmBytes, mixTarget), new ProgressTracker(progressTracker, 51, 92, 0), cancelSignal, new MixFeedTask(bgPcmPath, bgVolume, streamRaw, str, mixFormat, cancelSignal, progressTracker, 51));
                                                    }
                                                } finally {
                                                    // The background PCM is deleted in finally, so it
                                                    // goes even if encoding throws.
                                                    ErrorLog.deleteFile(bgPcmPath);
                                                }
                                            }
                                        } else {
                                            mixed = false;
                                        }
                                    } else {
                                        String message = "源文件不存在 main=" + str + " bg=" + str3;
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        AudioEngine.log('W', "StreamMixer: ".concat(message));
                                        mixed = false;
                                    }
                                } else {
                                    mixed = false;
                                }
                                if (!mixed) {
                                    TagLog.warn("RenderEngine", "流式背景混音失败");
                                    // A failed background mix ends run() here with FALSE and skips
                                    // the head and tail merge.
                                    return Boolean.FALSE;
                                }
                                TagLog.info("RenderEngine", "流式混音完成 elapsed=" + (System.currentTimeMillis() - mixStartMillis) + "ms path=" + mixTarget);
                                actionCallback.invoke(58);
                                // From here on str points at the mixed file, so the copy and merge
                                // below use it instead of the original main track.
                                str = mixTarget;
                            } else {
                                targetPath = str2;
                            }
                            // Without head or tail there are two outcomes. With a background, the
                            // mix was already written to the target. Without one, the main track
                            // is copied, and success is judged only by the target existing
                            // afterwards. A copy exception here is not caught and leaves run()
                            // through sneakyThrow.
                            if (!hasHead && !hasTail) {
                                if (hasBg) {
                                    actionCallback.invoke(100);
                                    TagLog.info("RenderEngine", "仅背景混音完成 elapsed=" + (System.currentTimeMillis() - streamStartMillis) + "ms target=" + targetPath);
                                    result = true;
                                } else {
                                    File file = new File(str);
                                    File file1 = new File(targetPath);
                                    FileIo.copyFile(file, file1);
                                    result = file1.exists();
                                    if (result) {
                                        actionCallback.invoke(100);
                                    }
                                }
                            } else if (!((Boolean) cancelSignal.run()).booleanValue()) {
                                // Segment order is again head, main or mixed file, then tail.
                                StringList stringListNewList = ListUtils3.newList();
                                if (hasHead) {
                                    Intrinsics.checkNotNull(str5);
                                    stringListNewList.add(str5);
                                }
                                stringListNewList.add(str);
                                if (hasTail) {
                                    Intrinsics.checkNotNull(str4);
                                    stringListNewList.add(str4);
                                }
                                StringList sourcePaths = ListUtils3.copyOf(stringListNewList);
                                long mergeStartMillis = System.currentTimeMillis();
                                ProgressTracker mergeProgress = new ProgressTracker(actionCallback, 60, 100, 0);
                                Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
                                Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                                // A null from tryConcat means it produced no verdict, so the job
                                // falls to SegmentMerger with an AudioMergeTask built over the
                                // same sources, target, progress and signal.
                                Boolean concatResult = ConcatRunner.tryConcat(sourcePaths, targetPath, mergeProgress, cancelSignal, "AudioEngine");
                                if (concatResult != null) {
                                    result = concatResult;
                                } else {
                                    result = SegmentMerger.merge(sourcePaths, targetPath, mergeProgress, cancelSignal, new AudioMergeTask(sourcePaths, targetPath, mergeProgress, cancelSignal, 0));
                                }
                                if (result) {
                                    actionCallback.invoke(100);
                                    long mergeElapsed = System.currentTimeMillis() - mergeStartMillis;
                                    long totalElapsed = System.currentTimeMillis() - streamStartMillis;
                                    TagLog.info("RenderEngine", TextBuilder.of(mergeElapsed, "配乐导出成功 mergeElapsed=", "ms totalElapsed=").append(totalElapsed).append("ms target=").append(targetPath).toString());
                                } else {
                                    TagLog.warn("RenderEngine", "配乐合并失败 target=".concat(targetPath));
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        // The composer pass succeeded, so the fallback is skipped entirely.
                        String message = "Media3 导出成功 elapsed=" + (System.currentTimeMillis() - jCurrentTimeMillis) + "ms target=" + str2;
                        Intrinsics.checkNotNullParameter(message, "message");
                        AudioEngine.log('I', "RenderEngine: ".concat(message));
                        result = true;
                    }
                    return Boolean.valueOf(result);
                }
                case 1: {
                    // Job 1 encodes the PCM file at first to the target path in second, using the
                    // sample rate and channels of the TargetFormat in third.
                    TargetFormat output = (TargetFormat) this.third;
                    int sampleRate = output.sampleRate;
                    ClipConfig lengthConfig = ClipConfig.ADAPTIVE;
                    String str6 = (String) this.second;
                    String extensionIncludeDot = AudioFileUtils.getExtensionIncludeDot(str6);
                    Intrinsics.checkNotNullExpressionValue(extensionIncludeDot, "getExtensionIncludeDot(...)");
                    String lowerCase3 = extensionIncludeDot.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                    // The extension is compared case-insensitively, so ".MP3" also selects the MP3
                    // encoder with the ADAPTIVE clip config; every other extension goes to
                    // WaveformLoader2.
                    boolean isMp3 = lowerCase3.equals(".mp3");
                    String pcmPath = (String) this.first;
                    int channels = output.channels;
                    return isMp3 ? AudioClipper.encodePcmToMp3WithDefaults(pcmPath, str6, sampleRate, channels, lengthConfig, 0, null, null, 224) : WaveformLoader2.encodePcmWithDefaults(sampleRate, pcmPath, channels, str6, pcmPath);
                }
                case 2: {
                    String sourcePath = (String) this.first;
                    Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
                    String targetPath = (String) this.third;
                    Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                    // Job 2 only logs the source and delegates the extraction and its progress
                    // callback to AudioExtractor.
                    Logger3.info("AudioEngine.extractAudioFromVideo source=" + sourcePath);
                    return AudioExtractor.extractAudio(sourcePath, targetPath, (Action2) this.second);
                }
                case 3: {
                    Context context = (Activity) this.first;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Activity activity;
                    // The loop unwraps ContextWrapper layers through getBaseContext until it finds
                    // an Activity or reaches a context that is not a wrapper. An Activity passed
                    // in directly matches on the first iteration.
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    // The callback is skipped only when an Activity was found and it is finishing
                    // or destroyed; if no Activity was found, the result is still delivered.
                    if (activity == null || (!activity.isFinishing() && !activity.isDestroyed())) {
                        ((Action2) this.second).invoke((AdResult) this.third);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Activity activity2 = (Activity) this.first;
                    // A reward ad is requested only while the Activity is not finishing; otherwise
                    // the job does nothing and returns Unit.
                    if (!activity2.isFinishing()) {
                        RewardAdHelper helper = RewardAdHelper.instance;
                        RewardAdHelper.loadRewardAd(activity2, (RewardCallback) (Action2) this.second, (AdLoadCallback) this.third, true);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates unchanged,
        // checked exceptions included.
        throw (T) thrown;
    }
}
