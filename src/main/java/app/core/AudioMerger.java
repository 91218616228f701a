/*
 * Decides whether audio segments can be joined by copying their tracks directly, decodes a source
 * to PCM either into memory or into an aligned temporary file, and deletes files. mergeAudio keeps
 * only non-empty paths that exist. It returns false for fewer than two such sources, an .mp3
 * target, a target path that supportedPath rewrites, or a source incompatible with the target.
 * Otherwise it probes every source and returns true only when all of them opened and share sample
 * rate, channel count and bit rate. Both decode methods return null when the signal is already
 * cancelled or decoding fails.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AudioMerger {
    // Checks whether the usable sources can be joined by copying their tracks directly into the target.
    public static boolean mergeAudio(String targetPath, List sourcePaths) {
        // Both parameters are null-checked before any filtering; each list entry is cast to
        // String, so a non-String entry throws ClassCastException.
        Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        ArrayList<String> sources = new ArrayList<>();
        for (Object sourcePath : sourcePaths) {
            String path = (String) sourcePath;
            if (!StringUtils.isEmpty(path) && FileOps.exists(path)) {
                sources.add(path);
            }
        }
        // Joining needs at least two usable sources; for example three paths of which two are
        // missing leave one and return false.
        if (sources.size() < 2) {
            return false;
        }
        String extension = FileNameUtils.getExtensionIncludeDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String lowerExtension = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerExtension, "toLowerCase(...)");
        if (lowerExtension.equals(".mp3")) {
            return false;
        }
        // The target is accepted only when supportedPath returns it unchanged; any rewritten path
        // rejects the merge.
        if (!ExtensionSet.supportedPath(targetPath).equals(targetPath)) {
            return false;
        }
        if (!sources.isEmpty()) {
            for (String source : sources) {
                if (!FileExtension.isCompatible(source, targetPath)) {
                    return false;
                }
            }
        }
        // probes keeps one entry per source in source order, including nulls for sources that
        // could not be probed, so describe can report every segment.
        ArrayList<AudioFileInfo> probes = new ArrayList<>(ListCapacity.sizeOrDefault(sources));
        for (String source : sources) {
            probes.add(SegmentProbe.probe(source));
        }
        ArrayList<AudioFileInfo> opened = new ArrayList<>();
        for (AudioFileInfo probe : probes) {
            if (probe != null) {
                opened.add(probe);
            }
        }
        String targetExtension = FileNameUtils.getExtensionIncludeDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(targetExtension, "getExtensionIncludeDot(...)");
        String targetExt = targetExtension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(targetExt, "toLowerCase(...)");
        String details;
        StringBuilder message;
        // A size mismatch means at least one probe returned null.
        if (opened.size() != sources.size()) {
            int size = sources.size();
            details = SegmentProbe.describe(probes);
            message = new StringBuilder("AudioMergeProcessor: 跳过直拷，音轨打不开 segments=");
            message.append(size);
            message.append(" targetExt=");
            message.append(targetExt);
            message.append(" ");
        } else {
            ArrayList<SegmentFormat> formats = new ArrayList<>(ListCapacity.sizeOrDefault(opened));
            for (AudioFileInfo segmentInfo : opened) {
                formats.add(new SegmentFormat(segmentInfo.sampleRate, segmentInfo.channelCount, segmentInfo.bitRate));
            }
            // Direct copying is allowed only when FormatMatcher finds that every opened segment's
            // sample rate, channel count and bit rate agree.
            if (FormatMatcher.allMatch(formats)) {
                return true;
            }
            int size = sources.size();
            details = SegmentProbe.describe(probes);
            message = new StringBuilder("AudioMergeProcessor: 跳过直拷，参数不一致 segments=");
            message.append(size);
            message.append(" targetExt=");
            message.append(targetExt);
            message.append(" ");
        }
        // Both rejection branches end here, logging the segment count, the lowercased target
        // extension and the probe details before returning false.
        PathUtils.appendAndLog(message, details);
        return false;
    }

    public static DecodedPcm decodeToPcm(ProgressTracker progressTracker, TargetFormat targetFormat, CancelSignal cancelSignal, String sourcePath, String logTag) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        // Cancellation is checked once here; the same signal is passed to streamDecodeToPcm, which
        // handles cancellation while decoding runs.
        if (((Boolean) cancelSignal.isCancelled()).booleanValue()) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DecodeResult streamDecodeToPcm = MediaPcmDecoder.streamDecodeToPcm(progressTracker, targetFormat, cancelSignal, byteArrayOutputStream, sourcePath);
        // A null decode result discards whatever was already written to the buffer.
        if (streamDecodeToPcm == null) {
            return null;
        }
        // An empty buffer counts as failure even when the decoder returned a result.
        if (byteArrayOutputStream.size() <= 0) {
            ErrorLog.logInfo(logTag + ": 内存解码为空 path=" + sourcePath);
            return null;
        }
        ErrorLog.logInfo(logTag + ": 内存解码完成 bytes=" + byteArrayOutputStream.size() + " path=" + sourcePath);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        // The whole PCM stream is held in memory, and sample rate and channel count come from the
        // decoder's result rather than from targetFormat.
        return new DecodedPcm(byteArray, streamDecodeToPcm.sampleRate, streamDecodeToPcm.channels);
    }

    public static String decodeAndAlign(String sourcePath, TargetFormat targetFormat, String logTag, Action2 action2, CancelSignal cancelSignal, int progressEnd) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        if (((Boolean) cancelSignal.isCancelled()).booleanValue()) {
            ErrorLog.logInfo(logTag.concat(": 解码前已取消"));
            return null;
        }
        // Progress is first reported at 8, and the tracker maps decoding onto 8..progressEnd; for
        // example progressEnd 100 spans 8 to 100, while progressEnd 8 or less passes no tracker at
        // all.
        action2.invoke(8);
        String newTempPath = CacheFileUtil.newTempPath(".pcm");
        if (MediaPcmDecoder.decodeAligned(targetFormat, cancelSignal, 8 < progressEnd ? new ProgressTracker(action2, 8, progressEnd, 0) : null, sourcePath, newTempPath) == null) {
            // The temp file is removed on failure, so only a successful call leaves a file behind,
            // and its returned path is the caller's to delete.
            new File(newTempPath).delete();
            ErrorLog.logInfo(logTag + ": 解码对齐失败 path=" + sourcePath);
            return null;
        }
        return newTempPath;
    }

    public static void deleteFile(String path) {
        // Null or empty paths are ignored, and any exception from delete is ignored too, so the
        // caller gets no sign of whether removal happened.
        if (path == null || StringUtils.isEmpty(path)) {
            return;
        }
        try {
            new File(path).delete();
        } catch (Exception e) {
        }
    }
}
