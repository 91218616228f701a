/*
 * Cuts a time range out of an audio file, and separately serializes a sorted list of byte strings
 * with int values into a prefix tree stored as 4-byte ints. encodeRange handles one sorted slice
 * per call, writing one node into the given buffer. It collects that node's children in a second
 * buffer appended afterwards, so child offsets are known before the children are written. cutAudio
 * tries a MediaExtractor stream copy, then a Media3 transform for .m4a/.mp4 targets, then an
 * FFmpeg re-encode, moving on only when the earlier stage was skipped or failed. Progress and
 * cancellation go through the DecodeSource and NegatedCheck handed to each stage.
 */
package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import androidx.media3.common.MediaMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import okio.ByteString;

public abstract class SegmentCutter {

    // 将已排序字节串区间 [from, to) 从 prefixLen 起递归编码为前缀树，写入 index
    public static void encodeRange(long baseOffset, Buffer index, int prefixLen, ArrayList<ByteString> sorted, int from, int to, ArrayList<Integer> valuesSorted) {
        // Requires a non-empty slice whose strings are all at least prefixLen bytes long. sorted
        // and valuesSorted are parallel, and sorted order keeps strings with equal bytes at
        // prefixLen next to each other.
        if (!(from < to)) throw new IllegalArgumentException("Failed requirement.".toString());
        for (int i = from; i < to; i++) { if (!(((ByteString) sorted.get(i)).size() >= prefixLen)) throw new IllegalArgumentException("Failed requirement.".toString()); }

        ByteString firstString = (ByteString) sorted.get(from);
        ByteString lastString  = (ByteString) sorted.get(to - 1);
        // A string ending exactly at prefixLen can only be first in sorted order. Its value
        // becomes this node's leaf value and it leaves the slice; otherwise the leaf value is -1.
        int rangeLeafValue = -1;
        if (prefixLen == firstString.size()) {
            rangeLeafValue = valuesSorted.get(from);
            from++;
            firstString = (ByteString) sorted.get(from);
        }

        // Differing bytes at prefixLen mean several children and a branch node. Equal first and
        // last bytes mean every string in the sorted slice shares that byte, so a compressed node
        // covering the whole shared run is written instead.
        if (firstString.getByte(prefixLen) != lastString.getByte(prefixLen)) {
            int matchingChildren = 1;
            for (int i = from + 1; i < to; i++) {
                if (((ByteString) sorted.get(i - 1)).getByte(prefixLen) != ((ByteString) sorted.get(i)).getByte(prefixLen)) matchingChildren++;
            }

            // A branch node is laid out as count, leaf value, count child bytes, then count slots,
            // so its children start 2 + 2*count ints past the node; base 0, an empty index and
            // count 2 give childOffset 6.
            long childOffset = baseOffset + index.size / 4L + 2 + matchingChildren * 2;
            index.writeInt(matchingChildren);
            index.writeInt(rangeLeafValue);
            for (int i = from; i < to; i++) {
                byte byteValue = ((ByteString) sorted.get(i)).getByte(prefixLen);
                if (i == from || byteValue != ((ByteString) sorted.get(i - 1)).getByte(prefixLen)) {
                    index.writeInt(byteValue & 0xFF);
                }
            }
            // Children accumulate in their own buffer, whose current size locates each next child.
            // It is appended only after all slots are written, so the precomputed childOffset
            // stays correct.
            Buffer childIndex = new Buffer();
            int start = from;
            while (start < to) {
                byte b = ((ByteString) sorted.get(start)).getByte(prefixLen);
                int end = start + 1;
                while (end < to && b == ((ByteString) sorted.get(end)).getByte(prefixLen)) {
                    end++;
                }
                // A group of one string that ends right after this byte stores its value directly
                // in the slot. For example, "a","b" at prefixLen 0 writes 2, -1, 0x61, 0x62, then
                // each value, and no child nodes.
                if (end == start + 1 && prefixLen + 1 == ((ByteString) sorted.get(start)).size()) {
                    index.writeInt(valuesSorted.get(start));
                } else {
                    // Otherwise the slot holds the child's int offset, negated, and the child is
                    // encoded at that offset with prefixLen one higher.
                    index.writeInt((int) (-1 * (long) (childOffset + childIndex.size / 4L)));
                    encodeRange(childOffset, childIndex, prefixLen + 1, sorted, start, end, valuesSorted);
                }
                start = end;
            }
            index.writeAll(childIndex);
        } else {
            // Measures the run shared by the first and last strings from prefixLen onward; by
            // sorted order every string between them shares it too.
            int stringLength = Math.min(firstString.size(), lastString.size());
            int commonLen = 0;
            for (int offset = prefixLen; offset < stringLength && firstString.getByte(offset) == lastString.getByte(offset); offset++) {
                commonLen++;
            }
            // A compressed node is -commonLen, leaf value, commonLen bytes and one slot, hence 2 +
            // commonLen + 1. "ab","ac" at prefixLen 0 give commonLen 1 and childOffset 4 from base
            // 0 with an empty index.
            long childOffset = baseOffset + index.size / 4L + 2 + commonLen + 1L;
            index.writeInt(-commonLen);
            index.writeInt(rangeLeafValue);
            int prefixEnd = commonLen + prefixLen;
            for (int i = prefixLen; i < prefixEnd; i++) {
                index.writeInt(firstString.getByte(i) & 0xFF);
            }

            // A lone remaining string must end exactly at the run's end, so its value fills the
            // slot. Several strings get a pointer to a node encoded from prefixEnd; "ab","ac"
            // write -1, -1, 0x61, -4, then a branch on b and c.
            if (from + 1 == to) {
                if (!(prefixEnd == ((ByteString) sorted.get(from)).size())) throw new IllegalStateException("Check failed.".toString());
                index.writeInt(valuesSorted.get(from));
            } else {
                Buffer childIndex = new Buffer();
                index.writeInt((int) (-1 * (long) (childOffset + childIndex.size / 4L)));
                encodeRange(childOffset, childIndex, prefixEnd, sorted, from, to, valuesSorted);
                index.writeAll(childIndex);
            }
        }
    }

    /**
     * 裁剪指定时间段 [startMs, startMs+durationMs)，输出到 targetPath。
     * 策略：
     *   - MediaExtractor 流拷贝（.mp3 + audio/mpeg 源直接帧复制，其余可复制格式按轨复制）
     *   - 流拷贝失败且目标为 .m4a/.mp4 → Media3 Transformer 重编码
     *   - 其余情况或 Media3 失败 → FFmpeg 重编码
     */
    public static boolean cutAudio(String sourcePath, String targetPath,
                            long startMs, long durationMs,
                            DecodeSource decodeSource,
                            NegatedCheck cancelled) {
        AudioEngine appLogger = AudioEngine.BASIC;
        // A zero or negative duration fails before any file is touched.
        if (durationMs <= 0) { AppLog.log("AudioEngine.cutAudio: duration 无效 durationMs=" + durationMs); return false; }

        // Every later stage reads the path returned here, not the caller's path, and a cancel seen
        // now returns false with no output.
        sourcePath = appLogger.resolveWorkingSource(sourcePath);
        if ((Boolean) cancelled.get()) return false;

        // 1) MediaExtractor 流拷贝
        boolean streamCopyOk = false;
        // Stream copy is tried only for a non-negative start and when prepareOutput accepts the
        // target.
        if (startMs >= 0L && AudioStreamCutter.prepareOutput(targetPath, "AudioStreamCutter.cut")) {
            // Extractor times are in microseconds: startMs 1500 and durationMs 2000 give startUs
            // 1,500,000 and endUs 3,500,000.
            long startUs = startMs * 1000L;
            long endUs = 1000L * (startMs + durationMs);
            decodeSource.setProgress(1);
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(sourcePath);
                int trackIndex = MediaTracks.findAudioTrack(extractor);
                if (trackIndex < 0) {
                    AppLog.log("AudioStreamCutter: 未找到音频轨 path=".concat(sourcePath));
                } else {
                    extractor.selectTrack(trackIndex);
                    MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                    String mime = trackFormat.getString("mime");
                    if (mime == null) {
                        mime = "";
                    }
                    // Mode 0 is MediaExtractor.SEEK_TO_PREVIOUS_SYNC, which places reading at a
                    // sync sample at or before startUs.
                    extractor.seekTo(startUs, 0);
                    // An audio/mpeg source written to an .mp3 target is copied frame by frame.
                    // Other pairs are copied per track only if canCopyTrack allows; anything else
                    // leaves streamCopyOk false.
                    if (mime.equals("audio/mpeg") && StringMatch.endsWith(targetPath, ".mp3", true)) {
                        streamCopyOk = AudioStreamCutter.copyMp3Frames(extractor, targetPath, startUs, endUs, decodeSource, cancelled);
                    } else if (AudioStreamCutter.canCopyTrack(mime, targetPath)) {
                        streamCopyOk = AudioStreamCutter.copyTrack(extractor, trackFormat, targetPath, startUs, endUs, decodeSource, cancelled);
                    }
                    if (streamCopyOk) {
                        decodeSource.setProgress(100);
                        AppLog.log("AudioStreamCutter: stream copy 成功 path=" + targetPath
                                + " start=" + startMs + "ms duration=" + durationMs + "ms");
                    }
                }
            } catch (Exception e) {
                AppLog.log("AudioStreamCutter: 失败 path=" + sourcePath + " error=" + e.getMessage());
                // The partial output is removed before the later stages run.
                new File(targetPath).delete();
                streamCopyOk = false;
            } finally {
                extractor.release();
            }
        }
        if (streamCopyOk) return true;

        // 2) 目标为 .m4a/.mp4 时使用 Media3 Transformer 重编码
        String ext = AudioFileUtils.getExtensionIncludeDot(targetPath).toLowerCase(Locale.ROOT);
        // Only .m4a and .mp4 targets try the transform stage; other extensions go straight to
        // FFmpeg.
        if (ext.equals(".m4a") || ext.equals(".mp4")) {
            boolean media3Ok = false;
            if (durationMs > 0 && startMs >= 0L) {
                String targetExt = StringExt.substringAfterLast(targetPath, '.', "").toLowerCase(Locale.ROOT);
                // The transform also needs shouldLog and isValid to pass and no pending cancel;
                // otherwise media3Ok stays false and FFmpeg runs.
                if ((targetExt.equals("m4a") || targetExt.equals("mp4"))
                        && ErrorLog.shouldLog(sourcePath)
                        && OutputFileCheck.isValid(targetPath)
                        && !(Boolean) cancelled.get()) {
                    long endMs = startMs + durationMs;
                    decodeSource.setProgress(1);

                    Context ctx = AppContextHolder.context;
                    // This throw sits outside the try below, so a missing context leaves cutAudio
                    // with an exception instead of falling back.
                    if (ctx == null) {
                        throw new IllegalStateException("AppContextHolder 未初始化，请在 Application.onCreate 调用 init");
                    }
                    CountDownLatch latch = new CountDownLatch(1);
                    AtomicReference error = new AtomicReference<>(null);
                    ProgressHolder progressHolder = new ProgressHolder();

                    ExportListener listener = new ExportListener(decodeSource, latch, error, sourcePath);

                    try {
                        TransformerBuilder builder = new TransformerBuilder(ctx);
                        String audioMime = MimeTypes.normalizeMimeType("audio/mp4a-latm");
                        Assertions.checkArgument(MimeTypes.isAudio(audioMime), "Not an audio MIME type: " + audioMime);
                        builder.audioMimeType = audioMime;
                        builder.listeners.add(listener);
                        MediaTransformer transformer = builder.build();

                        // 裁剪区间：起点以毫秒设置，终点换算为微秒
                        ClippingBuilder clipping = new ClippingBuilder();
                        clipping.setStartPositionMs(startMs);
                        // The start stays in milliseconds while the end is converted to
                        // microseconds; startMs 1500 and durationMs 2000 give endMs 3500.
                        clipping.setEndPositionUs(Util.msToUs(endMs));
                        ClippingSettings clippingSettings = new ClippingSettings(clipping);
                        DrmBuilder drm = new DrmBuilder();
                        List streamKeys = Collections.emptyList();
                        FrozenList subtitles = FrozenList.EMPTY;
                        LiveBuilder live = new LiveBuilder();
                        RequestInfo requestInfo = RequestInfo.EMPTY;
                        Uri uri = Uri.fromFile(new File(sourcePath));
                        ClippingBuilder itemClipping = clippingSettings.buildUpon();
                        Assertions.checkState(drm.licenseUri == null || drm.scheme != null);
                        LocalConfig localConfig = uri != null
                                ? new LocalConfig(uri, null, drm.scheme != null ? new DrmConfiguration(drm) : null,
                                        null, streamKeys, null, subtitles, null, -9223372036854775807L)
                                : null;
                        MediaItem item = new MediaItem("", new ClippingInfo(itemClipping), localConfig,
                                new MediaTiming(live), MediaMetadata.EMPTY, requestInfo);
                        transformer.start(new ClippingSource(item, false, true, false,
                                -9223372036854775807L, -2147483647, Effects.EMPTY), targetPath);

                        // 每 200ms 检查一次完成、取消与进度
                        while (true) {
                            // Waits in 200 ms slices so cancellation and progress are checked
                            // between waits; a released latch ends the loop.
                            if (latch.await(200L, TimeUnit.MILLISECONDS)) {
                                if (error.get() == null) {
                                    // Success needs no recorded error and a non-empty output file;
                                    // a recorded error deletes the output instead.
                                    media3Ok = new File(targetPath).exists() && new File(targetPath).length() > 0L;
                                    if (media3Ok) AppLog.log("Media3AudioTransformer: 剪辑成功 path=" + targetPath
                                            + " start=" + startMs + "ms duration=" + durationMs + "ms");
                                } else {
                                    new File(targetPath).delete();
                                }
                                break;
                            }
                            // After a cancel media3Ok stays false, so control continues to the
                            // FFmpeg stage, which receives the same cancelled check.
                            if ((Boolean) cancelled.get()) {
                                transformer.cancel();
                                AppLog.log("Media3AudioTransformer: 用户取消 path=" + sourcePath);
                                break;
                            }
                            // Progress is used only when getProgress returns 2, clamped to 1..99,
                            // so 0 shows as 1 and 100 as 99.
                            if (transformer.getProgress(progressHolder) == 2) {
                                decodeSource.setProgress(Ranges.clamp(progressHolder.progress, 1, 99));
                            }
                        }

                    } catch (Exception e) {
                        AppLog.log("Media3AudioTransformer: 异常 path=" + sourcePath + " error=" + e.getMessage());
                        new File(targetPath).delete();
                        media3Ok = false;
                    }
                }
            }
            if (media3Ok) return true;
            AppLog.log(MarkerText.buildMessage(startMs, "AudioEngine.cutAudio: Media3 不可用，回退 FFmpeg start=", "ms duration=")
                    .append(durationMs).append("ms").toString());
        }

        // 3) 回退 FFmpeg 重编码
        TargetFormat srcFormat = AudioEngine.resolveSourceFormat(sourcePath);
        // Without a source format the FFmpeg stage is skipped and the cut fails.
        if (srcFormat == null) {
            return false;
        }
        // Keeps the source rate but at least 24000 Hz, and 1 or 2 channels. 44100 Hz with 6
        // channels gives 44100 Hz stereo, 16000 Hz mono gives 24000 Hz mono, and an invalid format
        // gives 24000 Hz stereo.
        TargetFormat targetFmt = srcFormat.isValid()
                ? new TargetFormat(
                        srcFormat.sampleRate >= 24000 ? srcFormat.sampleRate : 24000,
                        Ranges.clamp(srcFormat.channelCount, 1, 2))
                : new TargetFormat(24000, 2);
        AppLog.log(MarkerText.buildMessage(startMs, "AudioEngine.cutAudio: 回退 FFmpeg 重编码 start=", "ms duration=")
                .append(durationMs).append("ms").toString());
        decodeSource.setProgress(5);
        // The FFmpeg result is returned as is; the trim window, progress sink and cancel check go
        // both directly and inside the task object.
        return FfmpegBridge.VARIANT_THREE.transcodeWithTrim(
                sourcePath, targetPath, startMs, durationMs, decodeSource, cancelled,
                new FileDownloadTask(sourcePath, targetPath, targetFmt, startMs, durationMs, decodeSource, cancelled));
    }
}
