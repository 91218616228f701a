/*
 * Concatenates audio segments, or mixes a main track with a volume-adjusted background track, and
 * writes the result to a target path. For concatenation to an MP3 target, a stream-copy merge is
 * tried first, with an FFmpeg concat as fallback. Every other request is built into a composition
 * of media sequences, which TransformRunner exports to an .m4a or .mp4 path chosen by
 * normalizeExtension. moveOrTranscode then transcodes that file to MP3, or copies it to the target
 * and deletes it, or leaves it in place when the paths match. Failures are logged as warnings and
 * reported as false.
 */
package app.core;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class AudioExporter {
    /**
     * Throws an IllegalArgumentException with no message when the condition is false, and
     * otherwise returns quietly.
     */
    public static void checkArgument(boolean b) {
        if (!b)
            throw new IllegalArgumentException();
    }

    /**
     * Keeps the requested path when its extension is .m4a or .mp4 in any letter case, so "out.MP4"
     * stays as it is. Any other extension, such as "out.mp3", is replaced by a fresh temp name
     * ending in .m4a, so the export step always writes to an .m4a or .mp4 path.
     */
    public static String normalizeExtension(String outputPath) {
        String extension = FileNameUtils.getExtensionIncludeDot(outputPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!lowerCase.equals(".m4a") && !lowerCase.equals(".mp4")) {
            Set set = ExtensionSet.SUPPORTED;
            outputPath = TempFiles.createTempName(".m4a");
        }
        return outputPath;
    }

    public static boolean concatAudioSegments(StringList paths, String str, ProgressTracker progressCallback, CancelSignal isCancelled) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // MP3 targets skip the composition path. A non-null result from the stream-copy merge is
        // returned as is. A null result falls through to the FFmpeg concat, which gets an
        // AudioMergeTask built from the same arguments.
        if (StringMatchers.endsWith(lowerCase, ".mp3", false)) {
            AppLogger.log('I', "Media3Composer: ".concat("MP3 拼接走 AudioEngine.concatAudioList segments=" + paths.size()));
            Intrinsics.checkNotNullParameter(isCancelled, "isCancelled");
            Boolean b = PcmSpeedPipelines.tryStreamCopyMerge(paths, str, progressCallback, isCancelled, "AudioEngine");
            return b != null ? b.booleanValue() : FfmpegBridge.concatSegments(paths, str, progressCallback, isCancelled, new AudioMergeTask(paths, str, progressCallback, isCancelled, 0));
        }
        Intrinsics.checkNotNullParameter(paths, "paths");
        ArrayList arrayList = new ArrayList();
        Iterator it = paths.iterator();
        TransformerConfig composition;
        // Paths are taken in order. A segment whose duration cannot be read ends the loop with
        // composition still null, so one unreadable file fails the whole concat. A segment whose
        // media source comes back null is simply skipped.
        while (true) {
            boolean hasNext = it.hasNext();
            // Reset on every pass, so composition is non-null only when the iterator runs out and
            // at least one item was resolved.
            composition = null;
            if (!hasNext) {
                // Only a fully resolved list of segments yields a composition.
                if (!arrayList.isEmpty()) {
                    EditedMediaItemSequence sequence = new EditedMediaItemSequence(arrayList, false);
                    EditedMediaItemSequence[] moreSequences = new EditedMediaItemSequence[0];
                    SequenceBuilder builder = new SequenceBuilder(4);
                    builder.addSequence(sequence);
                    builder.addSequences(moreSequences);
                    AbstractCollection sequenceList = builder.build();
                    Check.require(!sequenceList.isEmpty(), "The composition must contain at least one EditedMediaItemSequence.");
                    MediaSourceBuilder sequences = MediaSourceBuilder.fromSequences(sequenceList);
                    Mp3Transcoder effects = Mp3Transcoder.KIND_SEVEN;
                    MuxerFactory trackSpec = new MediaMuxerFactory();
                    composition = new TransformerConfig(sequences, effects, trackSpec, false, false, false, 0, false);
                }
                break;
            }
            String str2 = (String) it.next();
            Long l = AudioClipper.getAudioDuration(str2);
            if (l == null) {
                break;
            }
            ClippingSource item = AudioClipper.createMediaSource(str2, l.longValue(), FrameRateMode.DEFAULT);
            if (item != null) {
                arrayList.add(item);
            }
        }
        // Example: three paths where the second has no readable duration leave composition null,
        // log the path count 3, and return false.
        if (composition == null) {
            AppLogger.log('W', "Media3Composer: ".concat("concat Composition 构建失败 paths=" + paths.size()));
            return false;
        }
        // The export target differs from str whenever str is not .m4a or .mp4. moveOrTranscode
        // then brings the exported file to str.
        String target = normalizeExtension(str);
        if (!TransformRunner.exportComposition(composition, target, progressCallback, isCancelled)) {
            AppLogger.log('W', "Media3Composer: concat Transformer 导出失败");
            return false;
        }
        return moveOrTranscode(target, str);
    }

    public static boolean exportWithBackground(ExportRequest mixSpec, ClipDurations media, String str, ProgressTracker progressCallback, CancelSignal isCancelled) {
        String str1 = mixSpec.bgPath;
        // bgPath must be set. checkNotNull throws when it is null.
        Intrinsics.checkNotNull(str1);
        String str2 = mixSpec.mainPath;
        Intrinsics.checkNotNullParameter(str2, "mainPath");
        long duration2 = media.duration;
        TransformerConfig composition = null;
        // The main track is clipped to the duration carried in media. Any of these leaves
        // composition null and ends in false: a duration of 0 or less, a null main source, an
        // unreadable background duration, or a null background source.
        if (duration2 > 0) {
            MuxerFactory trackSpec = new MediaMuxerFactory();
            ClippingSource mainItem = AudioClipper.createMediaSource(str2, duration2, FrameRateMode.DEFAULT);
            if (mainItem != null) {
                Long dur2 = AudioClipper.getAudioDuration(str1);
                if (dur2 != null) {
                    long bgDuration = dur2;
                    // Background volume is clamped to 0..1, so 1.5 plays at full volume and -0.2
                    // becomes 0.
                    VolumeEffect volume = new VolumeEffect(null, null,
                           MathUtils.clamp(mixSpec.bgVolume, 0.0F, 1.0F));
                    ClippingSource bgItem = AudioClipper.createMediaSource(str1, bgDuration,
                            new FrameRateMode(Lists.single(volume), Empty.LIST));
                    if (bgItem != null) {
                        EditedMediaItemSequence mainSequence = new EditedMediaItemSequence(mainItem);
                        // The background goes into a second sequence built with its boolean set to
                        // true, unlike the main sequence built from the single main item. Both
                        // sequences share one composition.
                        EditedMediaItemSequence[] moreSequences = { new EditedMediaItemSequence(Lists.single(bgItem), true) };
                        SequenceBuilder builder = new SequenceBuilder(4);
                        builder.addSequence(mainSequence);
                        builder.addSequences(moreSequences);
                        AbstractCollection sequenceList = builder.build();
                        Check.require(!sequenceList.isEmpty(), "The composition must contain at least one EditedMediaItemSequence.");
                        MediaSourceBuilder sequences = MediaSourceBuilder.fromSequences(sequenceList);
                        Mp3Transcoder effects = Mp3Transcoder.KIND_SEVEN;
                        composition = new TransformerConfig(sequences, effects, trackSpec, false, false, false, 0, false);
                    }
                }
            }
        }
        if (composition == null) {
            AppLogger.log('W', "Media3Composer: ".concat("main+bg Composition 构建失败"));
            return false;
        }
        String str4 = normalizeExtension(str);
        if (!TransformRunner.exportComposition(composition, str4, progressCallback, isCancelled)) {
            AppLogger.log('W', "Media3Composer: ".concat("main+bg Transformer 导出失败"));
            return false;
        }
        return moveOrTranscode(str4, str);
    }

    /**
     * For an .mp3 target, the exported file is transcoded and the transcode result is returned.
     * Whenever the source differs from the target, ErrorLog.record receives the source path,
     * whether or not the conversion succeeded.
     */
    public static boolean moveOrTranscode(String str, String str2) {
        String extIncludeDot = FileNameUtils.getExtensionIncludeDot(str2);
        Intrinsics.checkNotNullExpressionValue(extIncludeDot, "getExtensionIncludeDot(...)");
        String lowerCase = extIncludeDot.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        boolean z = true;
        if (lowerCase.equals(".mp3")) {
            boolean converted = AppLogger.BASIC.transcodeToMp3(str, str2);
            if (!str.equals(str2))
                ErrorLog.record(str);
            if (!converted)
                AppLogger.log('W', "Media3Composer: ".concat("M4A→MP3 转码失败 target=" + str2));
            return converted;
        }
        // Same path and not MP3: the file is already in place, so nothing is moved.
        if (str.equals(str2))
            return true;
        Object success;
        // Copies, then deletes the source. Any throwable from either call becomes a failure holder
        // and yields false. Once the copy completes, the result is true whatever delete returns.
        try {
            FileCopier.copy(new File(str), new File(str2));
            success = new File(str).delete();
        } catch (Throwable th) {
            success = ResultUtils.failure(th);
        }
        if (success instanceof FailureHolder) {
            z = false;
        }
        return z;
    }
}
