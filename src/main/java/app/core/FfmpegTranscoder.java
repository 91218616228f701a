/*
 * Builds FFmpeg argument lists for audio output, runs them through FfmpegExecutor and checks the
 * result with isOutputReady. transcode places input options (seek, duration, raw PCM format)
 * before -i, then stream mapping, filters and codec options. concatSegments writes a temporary
 * concat list and reuses the same mapping and codec helpers. Order matters, since options before
 * -i apply to the input, and each accepted codec branch appends the output path last.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;

/**
 * FFmpeg 音频转码辅助：
 *   1) {@link #transcode(FfmpegTranscodeSpec, long, ProgressListener, CancelSignal)}：把单个源文件转码到目标路径。
 *   2) {@link #concatSegments(List, String, int, int, AudioCodec, int, long, ProgressListener, CancelSignal)}：
 *      把一批分段本地路径 concat 成单个输出文件。
 */
public abstract class FfmpegTranscoder implements Releasable {

    /**
     * reset and release do nothing; the class declares no fields.
     */
    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    /**
     * Maps only the first audio stream of the first input; -vn is added when the source has video,
     * so no video stream is written.
     */
    public static void addAudioMapArgs(ArrayList<String> args, boolean hasVideo) {
        args.addAll(ListUtils3.listOf("-map", "0:a:0"));
        if (hasVideo) {
            AudioEngine.logChunked('I', null, "FfmpegTranscoder: 源含视频轨，追加 -vn", false);
            args.add("-vn");
        }
    }

    public static void addAudioCodecArgs(ArrayList<String> args, FfmpegTranscodeSpec spec) {
        Integer sampleRate = spec.sampleRate;
        // Sample rate and channel options are emitted only when set. Channels go through
        // MathUtils.clamp with 1 and 2, so 6 becomes 2.
        if (sampleRate != null) {
            args.addAll(ListUtils3.listOf("-ar", String.valueOf(sampleRate.intValue())));
        }
        Integer channels = spec.channels;
        if (channels != null) {
            args.addAll(ListUtils3.listOf("-ac", String.valueOf(MathUtils.clamp(channels.intValue(), 1, 2))));
        }
        AudioCodec codec = spec.codec;
        int bitRateKbps = spec.bitRateKbps;
        String targetPath = spec.targetPath;
        // Bit rates under 32 kbps are raised to 32, e.g. 16 gives -b:a 32k. Only the two encoding
        // branches use it.
        int safeBitRate = bitRateKbps >= 32 ? bitRateKbps : 32;
        int codecIndex = codec.ordinal();
        // Chosen by codec ordinal: 0 encodes AAC with faststart, 1 writes raw s16le, 2 uses
        // libmp3lame, 3 copies the stream, and any other ordinal throws
        // NoWhenBranchMatchedException.
        if (codecIndex == 0) {
            args.addAll(ListUtils3.listOf(
                    "-c:a", "aac",
                    "-b:a", safeBitRate + "k",
                    "-movflags", "+faststart",
                    targetPath
            ));
            return;
        }
        if (codecIndex == 1) {
            args.addAll(ListUtils3.listOf("-f", "s16le", targetPath));
            return;
        }
        if (codecIndex == 2) {
            args.addAll(ListUtils3.listOf(
                    "-c:a", "libmp3lame",
                    "-b:a", safeBitRate + "k",
                    targetPath
            ));
            return;
        }
        if (codecIndex == 3) {
            args.addAll(ListUtils3.listOf("-c:a", "copy", targetPath));
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static void prepareOutputPath(String targetPath) {
        // Creates the directory that ErrorLog.toFileOrNull returns for the target. It then deletes
        // any existing file, but leaves .pipe and .fifo targets in place so an existing pipe is
        // not removed.
        File parent = ErrorLog.toFileOrNull(targetPath);
        if (parent != null) {
            parent.mkdirs();
        }
        if (!StringMatchers.endsWith(targetPath, ".pipe", false) && !StringMatchers.endsWith(targetPath, ".fifo", false)) {
            if (ErrorLog.exists(targetPath)) {
                ErrorLog.deleteFile(targetPath);
            }
        }
    }

    public static boolean transcode(FfmpegTranscodeSpec spec, long timeoutMs, ProgressListener onProgress, CancelSignal isCancelled) {
        String sourcePath = spec.sourcePath;
        // A missing source returns false before any output path is touched.
        if (!new File(sourcePath).exists()) {
            AudioEngine.logChunked('I', null, "FfmpegTranscoder: 源不存在 path=" + sourcePath, false);
            return false;
        }

        String targetPath = spec.targetPath;
        prepareOutputPath(targetPath);

        ArrayList<String> args = new ArrayList<>();
        // -y lets FFmpeg overwrite the output without prompting.
        args.add("-y");

        Long startTimeMs = spec.startTimeMs;
        // -ss and -t sit before -i, so they limit what is read from the input.
        if (startTimeMs != null) {
            args.addAll(ListUtils3.listOf("-ss", TimeFormat.format(startTimeMs.longValue())));
        }

        Long durationMs = spec.durationMs;
        if (durationMs != null) {
            args.addAll(ListUtils3.listOf("-t", TimeFormat.format(durationMs.longValue())));
        }

        InputFormat inputFormat = spec.inputFormat;
        if (inputFormat != null) {
            // Any non-null inputFormat yields the same raw-PCM input description: s16le at 24000
            // Hz, mono.
            args.addAll(ListUtils3.listOf("-f", "s16le", "-ar", String.valueOf(24000), "-ac", String.valueOf(1)));
        }

        args.addAll(ListUtils3.listOf("-i", sourcePath));

        // 原始音频输入走裸 PCM，不存在可探测的视频轨；直接跳过 -map/-vn。
        if (inputFormat == null) {
            addAudioMapArgs(args, ScopeExtensions.hasVideoStream(sourcePath));
        }

        List<String> audioFilters = new ArrayList<>();
        Float speed = spec.speed;
        // A speed of exactly 1.0 adds no filter; any other speed passes through MathUtils.atLeast
        // with 0.1 before being split into atempo stages. Volume is printed with Locale.US, so the
        // decimal separator is a dot.
        if (speed != null) {
            float sp = speed.floatValue();
            if (sp != 1.0f) {
                audioFilters.add(atempoFilterExpr(MathUtils.atLeast(sp, 0.1f)));
            }
        }
        Float volume = spec.volume;
        if (volume != null) {
            float vol = volume.floatValue();
            if (vol != 1.0f) {
                audioFilters.add("volume=" + String.format(Locale.US, "%.4f", Float.valueOf(vol)));
            }
        }
        if (!audioFilters.isEmpty()) {
            // Both filters share one -af chain, joined by commas, speed first.
            args.addAll(ListUtils3.listOf("-af", ListUtils2.join(audioFilters, ",", null, null, null, 62)));
        }

        addAudioCodecArgs(args, spec);

        boolean success = FfmpegExecutor.execute(
                (String[]) args.toArray(new String[0]),
                timeoutMs,
                onProgress != null ? onProgress : null,
                isCancelled
        );
        return isOutputReady(targetPath, success);
    }

    public static boolean isOutputReady(String targetPath, boolean success) {
        if (!success) {
            return false;
        }
        boolean isPipe = StringMatchers.endsWith(targetPath, ".pipe", false) || StringMatchers.endsWith(targetPath, ".fifo", false);
        // A pipe counts as ready on a successful run alone; a regular file must also exist and be
        // non-empty.
        return isPipe || (ErrorLog.exists(targetPath) && ErrorLog.sizeOf(targetPath) > 0);
    }

    /**
     * FFmpeg 多段拼接。
     *
     * 使用 concat demuxer（-f concat -safe 0 -i list.txt）把同一批分段 concat 成单个
     * 输出文件。存在的分段少于两个时直接返回 false。
     *
     * @param localPaths  按顺序排列的分段本地路径
     * @param targetPath  拼接产物的目标输出路径
     * @param sampleRate  采样率
     * @param channels    声道数
     * @param codec       输出 codec
     * @param bitRateKbps 输出码率（kbps）
     * @param timeoutMs   单次 FFmpeg 执行超时
     * @param onProgress  进度回调
     * @param shouldCancel 取消检查
     * @return 拼接 + 编码是否成功
     */
    public static boolean concatSegments(
            List<String> localPaths,
            String targetPath,
            int sampleRate,
            int channels,
            AudioCodec codec,
            int bitRateKbps,
            long timeoutMs,
            ProgressListener onProgress,
            CancelSignal shouldCancel) {
        List<String> validated = new ArrayList<>();
        // Missing segments are dropped without notice and order is kept; three paths with one
        // missing still concat the other two.
        for (String p : localPaths) {
            if (ErrorLog.exists(p)) {
                validated.add(p);
            }
        }
        if (validated.size() < 2) {
            return false;
        }

        File targetDir = ErrorLog.toFileOrNull(targetPath);
        if (targetDir == null) {
            return false;
        }
        targetDir.mkdirs();

        // 在目标输出目录生成 concat demuxer 的列表文件，用完即删
        String listFileName = "ffmpeg_concat_" + System.nanoTime() + ".txt";
        File listFile = new File(targetDir, listFileName);
        try {
            String joined = ListUtils2.join(validated, "\n", null, null, new ColorStateCache(26), 30);
            FileIo.writeText(listFile, joined);

            // -safe 0 lets the list name absolute paths.
            ArrayList<String> args = ListUtils3.arrayListOf(
                    "-y",
                    "-f", "concat",
                    "-safe", "0",
                    "-i", listFile.getAbsolutePath()
            );

            // This spec only drives addAudioCodecArgs; its source path is the list file.
            FfmpegTranscodeSpec spec = new FfmpegTranscodeSpec(listFile.getAbsolutePath(), targetPath, Integer.valueOf(sampleRate), Integer.valueOf(channels), bitRateKbps, codec, null, null, null, null, 1984);

            // One segment with a video stream is enough to add -vn for the whole output.
            boolean hasVideo = false;
            if (!validated.isEmpty()) {
                Iterator<String> iterator = validated.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (ScopeExtensions.hasVideoStream((String) iterator.next())) {
                            hasVideo = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            addAudioMapArgs(args, hasVideo);
            addAudioCodecArgs(args, spec);

            boolean success = FfmpegExecutor.execute(
                    (String[]) args.toArray(new String[0]),
                    timeoutMs,
                    onProgress != null ? onProgress : null,
                    shouldCancel
            );
            return isOutputReady(targetPath, success);
        } finally {
            // The list file is removed after success, failure or an exception.
            listFile.delete();
        }
    }

    /**
     * 任意 tempo 值拆成 FFmpeg {@code atempo} 单级 ∈ [0.5, 2.0] 的链式表达式。
     *
     * FFmpeg 的 {@code atempo} 要求单级倍率在 [0.5, 2.0] 区间；超出范围需要把
     * 因子拆成多级链式调用（如 {@code atempo=0.5,atempo=0.5,atempo=2.0}）。
     * 本函数在 [tempo ≥ 2.0] 侧连续除 2 直到 ≤ 2.0，在 [tempo ≤ 0.5] 侧连续乘 2 直到 ≥ 0.5，
     * 最后兜底一级 {@code atempo=<residual>} 以逼近目标 tempo。全部级之积 ≈ 输入 tempo。
     * tempo 恰为 1.0 时返回 {@code anull}。
     *
     * 示例：
     *   atempoFilterExpr(0.25f) = "atempo=0.5,atempo=0.5000"
     *   atempoFilterExpr(4.0f)  = "atempo=2.0,atempo=2.0000"
     *   atempoFilterExpr(1.5f)  = "atempo=1.5000"
     */
    private static String atempoFilterExpr(float tempo) {
        if (tempo == 1.0f) {
            return "anull";
        }
        double remaining = tempo;
        List<String> stages = new ArrayList<>();
        // Trace for 0.1: three 0.5 stages bring the remainder to 0.8, giving atempo=0.5 three
        // times, then atempo=0.8000. The small margins keep a value at a limit, such as 2.0, as a
        // single final stage.
        while (remaining > 2.000001) {
            stages.add("atempo=2.0");
            remaining /= 2.0;
        }
        while (remaining < 0.499999) {
            stages.add("atempo=0.5");
            remaining /= 0.5;
        }
        Object[] objArr = {Double.valueOf(MathUtils.clamp(remaining, 0.5, 2.0))};
        stages.add(String.format(Locale.US, "atempo=%.4f", Arrays.copyOf(objArr, objArr.length)));
        return ListUtils2.join(stages, ",", null, null, null, 62);
    }
}
