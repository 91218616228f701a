/*
 * Normalizes audio formats for editing, dub mixing and multi-source merging, and separately parses
 * SVG-style path data into command segments. probeFormat reads a file header through AudioProbe
 * and yields null for unreadable or invalid formats; matchesFormat and resolveDubMixFormat build
 * on it. resolveSource is the base rule, and clampFormat, adaptForEdit and unifyForMerge pass
 * formats through it. parsePathData cuts text at command letters and hands each piece to
 * extractNumbers; all methods are static and share no state.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * @组件 AudioFormatResolver
 * @描述 音频格式统一解析器。
 *       集中处理"探测/解析 → 检查/夹紧 → 统一合并格式"全流程。
 * @能力 从文件探测真实格式（AudioProbe）：
 *       - resolveSource/adaptForEdit : 校验+夹紧/降质
 *       - matchesFormat : 验证文件格式与期望一致
 *       - resolveDubMixFormat : 配音混流格式统一
 *       - clampFormat : 验证并夹紧格式到安全范围
 *       - unifyForMerge : 多源合并格式统一（采样率取最高+夹紧）
 *       另含 SVG path data 解析辅助方法。
 * @不做 不执行实际编解码。
 */
public abstract class AudioFormatResolver {

    /**
     * 对格式做安全校验：无效时回退 24000Hz 双声道；采样率不低于 24000Hz；声道夹紧到 1–2。
     */
    public static TargetFormat resolveSource(TargetFormat src) {
        if (!src.isValid()) return new TargetFormat(24000, 2);

        // Only a floor is applied, never a cap: 16000 becomes 24000, while 96000 stays 96000.
        int sr = (src.sampleRate >= 24000) ? src.sampleRate : 24000;
        int ch = MathUtils.clamp(src.channelCount, 1, 2);
        return new TargetFormat(sr, ch);
    }

    /**
     * 验证并夹紧格式到安全范围。
     *
     * <p>多声道时采样率夹紧到 8000–48000Hz，单声道交给 {@link #resolveSource}。
     */
    public static TargetFormat clampFormat(TargetFormat fmt) {
        if (!fmt.isValid()) return new TargetFormat(24000, 2);
        // Multi-channel input gets a two-sided clamp: 96000 Hz/6ch becomes 48000 Hz/2ch and 4000
        // Hz/2ch becomes 8000 Hz/2ch.
        if (fmt.channelCount > 1) {
            return new TargetFormat(
                    MathUtils.clamp(fmt.sampleRate, 8000, 48000),
                    MathUtils.clamp(fmt.channelCount, 1, 2));
        }
        // Mono input has no upper cap on this path: 96000 Hz mono stays 96000 Hz, while 16000 Hz
        // mono becomes 24000 Hz.
        return resolveSource(fmt);
    }

    /**
     * 为编辑链解析格式：单声道且高于 24kHz 时降至 24kHz。
     */
    public static TargetFormat adaptForEdit(TargetFormat src) {
        TargetFormat base = resolveSource(src);
        int ch = base.channelCount;
        int sr = base.sampleRate;
        // Because resolveSource floors rates at 24000, every mono result of this method is exactly
        // 24000 Hz; stereo keeps the rate resolveSource produced.
        if (ch == 1 && sr > 24000) {
            Logger3.warn("AudioFormatResolver.adaptQualityForEdit: 单声道 " + sr
                    + "Hz → 24000Hz（语音加速处理）");
            return new TargetFormat(24000, ch);
        }
        return base;
    }

    /**
     * 验证源文件头格式是否与期望格式一致；探测失败时返回 false。
     */
    public static boolean matchesFormat(String srcPath, TargetFormat targetFormat) {
        TargetFormat src = probeFormat(srcPath);
        if (src == null) return false;
        return src.sampleRate == targetFormat.sampleRate
                && src.channelCount == targetFormat.channelCount;
    }

    /**
     * 解析配音混流格式（主轨 + 背景音频统一格式）。
     *
     * <p>以主轨格式为准，背景格式不同时记录日志；主轨不可用时取背景格式，
     * 均不可用时回退 24000Hz 双声道。
     */
    public static TargetFormat resolveDubMixFormat(String mainPath, String bgPath) {
        TargetFormat main = probeFormat(mainPath);
        TargetFormat mainFmt = (main != null) ? clampFormat(main) : null;

        // The main track's clamped format wins whenever its probe succeeds; the background is
        // probed here only to log a mismatch and is not converted.
        if (mainFmt != null) {
            TargetFormat bgRaw = probeFormat(bgPath);
            TargetFormat bg = (bgRaw != null) ? clampFormat(bgRaw) : null;
            if (bg != null && (bg.sampleRate != mainFmt.sampleRate
                    || bg.channelCount != mainFmt.channelCount)) {
                Logger3.warn(ErrorLog.appendMessage(bg.sampleRate, "AudioFormatResolver.resolveDubMixFormat: 背景 ", bg.channelCount, "/", "ch → 主轨 ").append(mainFmt.sampleRate).append("/").append(mainFmt.channelCount).append("ch").toString());
            }
            return mainFmt;
        }

        // Reached only when the main track is unreadable or invalid; the background's clamped
        // format is used, or 24000 Hz stereo if it fails too.
        TargetFormat bgRaw = probeFormat(bgPath);
        return (bgRaw != null) ? clampFormat(bgRaw) : new TargetFormat(24000, 2);
    }

    /**
     * 统一多源音频合并格式（策略：采样率取最高 + 夹紧，声道一致或回退 stereo）。
     *
     * <p>三种场景：
     * <ul>
     *   <li>单一格式：直接返回</li>
     *   <li>采样率不一致：取最高，记录警告</li>
     *   <li>声道不一致：回退 stereo</li>
     * </ul>
     */
    public static TargetFormat unifyForMerge(TargetFormat... formats) {
        ArrayList<TargetFormat> valid = new ArrayList<>();
        // Invalid entries are dropped first, so they never influence the chosen rate or channel
        // count.
        for (Object o : ByteArrays.toArrayList(formats)) {
            TargetFormat f = (TargetFormat) o;
            if (f.isValid()) valid.add(f);
        }
        // No formats, or only invalid ones, yields the 24000 Hz stereo default.
        if (valid.isEmpty()) return new TargetFormat(24000, 2);

        ArrayList<TargetFormat> resolved = new ArrayList<>(ListCapacity.capacityFor(valid));
        // Differences are judged after normalization, so 16000 Hz mono and 22050 Hz mono both
        // become 24000 Hz mono and count as one rate.
        for (TargetFormat f : valid) resolved.add(resolveSource(f));

        ArrayList<Integer> rateValues = new ArrayList<>(ListCapacity.capacityFor(resolved));
        for (TargetFormat f : resolved) rateValues.add(Integer.valueOf(f.sampleRate));
        List<Integer> rates = ListUtils2.distinct(ListUtils2.sorted(rateValues));

        ArrayList<Integer> chanValues = new ArrayList<>(ListCapacity.capacityFor(resolved));
        for (TargetFormat f : resolved) chanValues.add(Integer.valueOf(f.channelCount));
        List<Integer> chans = ListUtils2.distinct(ListUtils2.sorted(chanValues));

        // When all agree the first resolved format is returned as is, so a lone 96000 Hz source
        // keeps 96000 Hz; the 48000 cap applies only when rates differ.
        if (rates.size() == 1 && chans.size() == 1) return resolved.get(0);

        if (rates.size() > 1) {
            Iterator<TargetFormat> it = resolved.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            int maxR = it.next().sampleRate;
            while (it.hasNext()) {
                int r = it.next().sampleRate;
                if (maxR < r) {
                    maxR = r;
                }
            }
            int cappedRate = maxR > 48000 ? 48000 : maxR;
            Logger3.warn("AudioFormatResolver.unifyForMerge: 采样率不一致 " + rates
                    + "，取最高 " + cappedRate + "Hz");
        }

        if (chans.size() > 1) {
            Logger3.warn("AudioFormatResolver.unifyForMerge: 声道不一致 " + chans + "，回退 2ch");
        }

        // Worked case: 22050 Hz stereo plus 96000 Hz mono resolve to 24000/2 and 96000/1; rates
        // differ, so the maximum 96000 is capped to 48000, and channels differ, so they fall back
        // to 2, giving 48000 Hz stereo.
        int fixedRate;
        if (rates.size() == 1) {
            fixedRate = ((Number) ListUtils2.single(rates)).intValue();
        } else {
            Iterator<TargetFormat> it = resolved.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            int maxR = it.next().sampleRate;
            while (it.hasNext()) {
                int r = it.next().sampleRate;
                if (maxR < r) {
                    maxR = r;
                }
            }
            fixedRate = maxR <= 48000 ? maxR : 48000;
        }

        int fixedCh = (chans.size() == 1) ? ((Number) ListUtils2.single(chans)).intValue() : 2;

        return new TargetFormat(fixedRate, fixedCh);
    }

// ──────────────────────────────────────────────────
// 辅助
// ──────────────────────────────────────────────────

    public static float[] copyFloatArray(float[] arr, int newLength) {
        // Copies the first min(newLength, arr.length) values into a new array of exactly
        // newLength, leaving extra slots at 0: length 5 to 3 keeps three values, 3 to 5 appends
        // two zeros.
        if (newLength < 0) throw new IllegalArgumentException();
        int n = Math.min(newLength, arr.length); float[] result = new float[newLength];
        if (arr.length < 0) throw new ArrayIndexOutOfBoundsException();
        System.arraycopy(arr, 0, result, 0, n); return result;
    }


    // ══════════════════════════════════════════════════
    // 核心探针方法
    // ══════════════════════════════════════════════════

    /**
     * 从文件头读取音频格式（失败返回 null）。
     *
     * @param path 音频文件路径
     * @return 格式信息，不可用时 null
     */
    public static TargetFormat probeFormat(String path) {
        AudioFileInfo info = AudioProbe.read(path);
        // An unreadable file returns null silently, while an invalid rate or channel count is
        // logged before returning null; callers see the same null for both.
        if (info == null) return null;

        TargetFormat fmt = new TargetFormat(info.sampleRate, info.channelCount);
        if (!fmt.isValid()) {
            Logger3.warn("AudioFormatResolver: 无效格式 path=" + path
                    + " rate=" + info.sampleRate + " ch=" + info.channelCount);
            return null;
        }
        return fmt;
    }

    public static ParsedPathSegment[] copyPathSegments(app.core.ParsedPathSegment[] ps) {
        app.core.ParsedPathSegment[] copy = new app.core.ParsedPathSegment[ps.length];
        for (int i = 0; i < ps.length; i++) {
            copy[i] = new ParsedPathSegment(ps[i]);
        }
        return copy;
    }

    /**
     * 将路径字符串解析为命令+参数数组。
     *
     * <p>
     * 支持 SVG path data 格式：命令字母后跟数值参数，数值可用空格/逗号分隔，
     * 负号可直接分隔相邻数值（如 "10-5" → 10, -5）。
     * </p>
     *
     * @param pathData SVG path data 字符串，如 "M10,20 L30,40 Z"
     * @return 解析后的命令+参数数组
     * @throws RuntimeException 数值解析失败时
     */
    public static app.core.ParsedPathSegment[] parsePathData(String pathData) {
        ArrayList<app.core.ParsedPathSegment> result = new ArrayList<>();
        int start = 0;
        int end = 1;

        while (end < pathData.length()) {
            // 跳过非命令字符
            while (end < pathData.length()) {
                char c = pathData.charAt(end);
                // The product of the two distances is at most 0 only when c lies within 'A'..'Z'
                // or 'a'..'z'; e and E are excluded so exponents inside numbers do not split a
                // segment.
                if (((c - 'Z') * (c - 'A') <= 0) || ((c - 'z') * (c - 'a') <= 0)) {
                    if (c != 'e' && c != 'E') break;
                }
                end++;
            }

            // Each segment runs from one command letter up to, not including, the next, e.g.
            // "M10,20" out of "M10,20 L30,40".
            String seg = pathData.substring(start, end).trim();
            float[] values = !seg.isEmpty() ? extractNumbers(seg) : null;
            if (values != null) {
                char cmd = seg.charAt(0);
                result.add(new app.core.ParsedPathSegment(cmd, values));
            }

            start = end;
            end++;
        }

        // 处理尾部单独的命令字符（如 "z"）
        if (end - start == 1 && start < pathData.length()) {
            // In "M10,20 Z" the main loop exits with start=7 and end=8, so the Z, which never
            // formed its own segment, is added here with no values; a one-character input such as
            // "Z" also lands here.
            char cmd = pathData.charAt(start);
            result.add(new app.core.ParsedPathSegment(cmd, new float[0]));
        }

        return result.toArray(new app.core.ParsedPathSegment[0]);
    }

    /**
     * 从段文本中提取浮点数。
     *
     * <p>
     * 处理逻辑：命令字母（Z/z）直接返回空数组。以逗号、空格分隔，
     * 负号可隐式分隔相邻数值（如 "10-5" → 10.0, -5.0），
     * 小数点可隐式分隔相邻数值（如 ".5.3" → 0.5, 0.3）。
     * </p>
     *
     * @param text 单个命令+数值段字符串
     * @return 浮点数数组
     * @throws RuntimeException 数值解析失败时
     */
    private static float[] extractNumbers(String text) {
        // For any segment other than Z or z, index 0 is the command letter, so scanning starts at
        // 1.
        if (text.charAt(0) == 'z' || text.charAt(0) == 'Z') return new float[0];

        try {
            // Sized to the text length as an upper bound, since each parsed number uses at least
            // one character; it is trimmed to count at the end.
            float[] nums = new float[text.length()];
            int count = 0;
            int pos = 1;
            boolean isExpMode = false;

            while (pos < text.length()) {
                // Exponent mode is reset per token; it lets a '-' right after e or E stay inside
                // the number, so "1e-5" parses as one value.
                isExpMode = false;
                boolean dotSeen = false;
                boolean spaceOrNeg = false;
                boolean startsNext = false;
                int next;

                // 扫描到下一个分隔位置（逗号、空格、负号、重复小数点）
                for (next = pos; next < text.length(); next++) {
                    char c = text.charAt(next);
                    switch (c) {
                        case 'E', 'e' -> isExpMode = true;
                        case ' ' -> {
                            isExpMode = false;
                            spaceOrNeg = true;
                        }
                        case ',' -> {
                            isExpMode = false;
                            spaceOrNeg = true;
                        }
                        case '-' -> {
                            if (next == pos || isExpMode) {
                                isExpMode = false;
                                continue;
                            }
                            isExpMode = false;
                            spaceOrNeg = true;
                            startsNext = true; // 负号成为下一个数值的起点
                        }
                        case '.' -> {
                            if (!dotSeen) {
                                dotSeen = true;
                                isExpMode = false;
                                continue;
                            }
                            isExpMode = false;
                            spaceOrNeg = true;
                            startsNext = true;
                        }
                        default -> isExpMode = false;
                    }

                    if (spaceOrNeg) break;
                }

                if (pos < next) {
                    nums[count] = Float.parseFloat(text.substring(pos, next));
                    count++;
                }
                // When the separator is a '-' or a second '.', pos stays on it so it begins the
                // next number; a space or comma is stepped over. In "L10-5" the '-' at index 3
                // ends "10" and then starts "-5".
                pos = startsNext ? next : next + 1;
            }

            return copyFloatArray(nums, count);
        } catch (NumberFormatException e) {
            // A token Float.parseFloat rejects is rethrown as a RuntimeException carrying the
            // whole segment text and the original cause.
            throw new RuntimeException(ErrorLog.concat("error in parsing \"", text, "\""), e);
        }
    }

}
