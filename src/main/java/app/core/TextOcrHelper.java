/*
 * Turns OCR results from a screenshot into timestamp and voice-duration hits and matches the
 * durations to detected rows. extractSubtitles crops, upscales 2.5 times, preprocesses and
 * recognises a region, maps each box back to screenshot coordinates and parses its text with
 * parseTimestamp or the duration rules. findNearestTimestamp picks the timestamp hit closest above
 * a row, and pairDurationsByRadius assigns duration hits to rows one-to-one by candidate score.
 * The compiled patterns are shared static state used by both parsing paths.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Triple;

/**
 * OCR 文本解析：时间戳与语音时长的识别，以及时长候选与语音行的配对。
 */
public abstract class TextOcrHelper {

    /* ---------- 时长候选配对 ---------- */

    // 把 DURATION 候选与各行贪心 1:1 配对。
    // 返回：每行配到的时长、已用候选下标集合、每行配到的候选下标。
    public static Triple pairDurationsByRadius(List<OcrRow> bars,
                                                    ArrayList<TextHit> textHits,
                                                    int voiceCardH, int imageWidth) {
        // With no rows there is nothing to index, so all three parts are empty.
        if (bars.isEmpty()) {
            return new Triple(
                    Empty.INSTANCE,
                    EmptySet.INSTANCE,
                    Empty.INSTANCE
            );
        }
        // 只取带时长的 DURATION 候选
        List<TextHit> durations = new ArrayList<>();
        for (TextHit tb : textHits) {
            if (tb.type == TimestampMode.DURATION && tb.duration != null) durations.add(tb);
        }
        // Without durations, both per-row lists still hold one null per row so callers can index
        // them by row.
        if (durations.isEmpty()) {
            List<Integer> emptyDurations = new ArrayList<>(bars.size());
            for (int i = 0; i < bars.size(); i++) emptyDurations.add(null);
            List<Integer> emptyIndices = new ArrayList<>(bars.size());
            for (int i = 0; i < bars.size(); i++) emptyIndices.add(null);
            return new Triple(
                    emptyDurations,
                    EmptySet.INSTANCE,
                    emptyIndices
            );
        }
        // 纵向兜底距离：voiceCardH 的 8%，至少 64；voiceCardH 无效时不启用
        int pairWinY = voiceCardH > 0
                ? Math.max(64, (int) (voiceCardH * 0.08F)) : 0;

        // Trace of pairWinY: voiceCardH 1000 gives 80, voiceCardH 500 gives 40 raised to 64, and
        // voiceCardH 0 turns the fallback off.
        List<PairCandidate> candidates = new ArrayList<>();
        int rowIdx = 0;
        for (OcrRow bar : bars) {
            // Width and height are floored at 1 so the ratio windows below never collapse.
            int barW = bar.right - bar.left; if (barW < 1) barW = 1;
            int barH = bar.bottom - bar.top; if (barH < 1) barH = 1;
            // A row height of 100 allows 35 pixels below the bottom; rows up to 48 high get the
            // floor of 16.
            int dyAllowed = Math.max(16, (int) (barH * 0.35F));
            boolean isGreen = bar.type == BarSource.GREEN_SPEAKER_ICON;
            boolean isMarked = bar.marked;
            // Rows from a green speaker icon or with marked set count as tail rows, and only tail
            // rows accept bare numbers and the pairWinY fallback.
            boolean tailFlag = isGreen || isMarked;
            for (int di = 0; di < durations.size(); di++) {
                TextHit d = durations.get(di);
                float dCx = d.bounds.exactCenterX();
                float dCy = d.bounds.exactCenterY();
                float dy = Math.abs(dCy - bar.centerY);
                boolean bare = d.bareNumber;
                // 横向范围：无引号数字只认带标记的行，其余按行宽比例
                boolean inX;
                if (bare) {
                    // A bare number needs a tail row and must sit right of bar.left within 18% of
                    // the image width, for example less than 194.4 pixels past it when imageWidth
                    // is 1080.
                    inX = tailFlag && imageWidth > 0
                            && dCx > bar.left && dCx < bar.left + imageWidth * 0.18F;
                } else if (isGreen) {
                    // Green-icon rows accept a center from 2% of bar width left of the bar up to
                    // 72% of the way across it.
                    inX = dCx > bar.left - 0.02F * barW && dCx < bar.left + barW * 0.72F;
                } else {
                    // Other rows use a narrower window, from 4% to 58% of bar width.
                    inX = dCx > bar.left + 0.04F * barW && dCx < bar.left + barW * 0.58F;
                }
                // 纵向：落在行的上下范围内，或（带标记行）离行中心不超过 pairWinY
                boolean inBarY = dCy >= bar.top - 16 && dCy <= bar.bottom + dyAllowed;
                // The distance fallback applies only to non-bare hits on tail rows, and only when
                // pairWinY is enabled.
                boolean nearby = !bare && pairWinY > 0 && dy <= pairWinY && tailFlag;
                if (inX && (inBarY || nearby)) {
                    // A candidate is made for each row and duration pair that passes both tests,
                    // so one duration can compete for several rows.
                    candidates.add(new PairCandidate(rowIdx, dy, di));
                }
            }
            rowIdx++;
        }

        // 按排序后的顺序贪心配对，每行、每个候选各用一次
        Integer[] assignedDur = new Integer[bars.size()];
        Integer[] assignedIdx = new Integer[bars.size()];
        LinkedHashSet<Integer> usedRow = new LinkedHashSet<>();
        LinkedHashSet<Integer> usedDur = new LinkedHashSet<>();
        // Candidates are taken in ascending score, so lower scores claim rows and durations first.
        List<PairCandidate> sorted = ListUtils2.sorted(candidates,
                Comparator.comparingDouble((PairCandidate candidate) -> candidate.score));
        for (PairCandidate c : sorted) {
            // Greedy rule: if rows 0 and 1 both want duration 0 with scores 5 and 12, row 0 takes
            // it, and row 1 can only get another duration or stays null.
            if (usedRow.contains(c.rowIndex)) continue;
            if (usedDur.contains(c.hitIndex)) continue;
            assignedDur[c.rowIndex] = durations.get(c.hitIndex).duration;
            assignedIdx[c.rowIndex] = c.hitIndex;
            usedRow.add(c.rowIndex);
            usedDur.add(c.hitIndex);
        }
        // Unmatched rows stay null in both per-row lists; usedDur holds duration indices in the
        // order they were assigned.
        return new Triple(
                ByteArrays.toList(assignedDur),
                usedDur,
                ByteArrays.toList(assignedIdx)
        );
    }

    /* ---------- 文本/时间解析辅助 ---------- */

    public static final Pattern HMS_PATTERN =
            Pattern.compile("(\\d{1,2})\\s*[:：.]\\s*(\\d{2})\\s*[:：.]\\s*(\\d{2})");
    /**
     * MS_PATTERN also matches the first two fields of an H:MM:SS string, which is why
     * parseTimestamp tries HMS_PATTERN first.
     */
    public static final Pattern MS_PATTERN =
            Pattern.compile("(\\d{1,2})\\s*[:：.]\\s*(\\d{2})");
    public static final Pattern CHINESE_DATE_PATTERN =
            Pattern.compile("(\\d{1,2})月(\\d{1,2})日");

    // 整串为 1~2 位数字加可选引号
    public static final Pattern QUOTED_SECONDS_PATTERN =
            Pattern.compile("^(\\d{1,2})\\s*[\"''″\"\"]?$");


    /** 去掉空格后是否含引号字符 */
    public static boolean hasQuoteMark(String text) {
        // Spaces are removed, then each remaining character is checked against the quote set.
        String clean = text.replace(" ", "");
        for (int i = 0; i < clean.length(); i++) {
            if (StringUtils.containsChar("\"'″\"\"", clean.charAt(i))) return true;
        }
        return false;
    }

    /**
     * 在经过过滤的文本候选里，取底边离该行顶部最近的一个，返回它的时间戳。
     */
    public static String findNearestTimestamp(OcrRow row, ArrayList<TextHit> hits,
                                              int imageWidth, int imageHeight) {
        // Hits pass a ResultMapper(8) filter and then a RowProximityFilter built from the row, a
        // tenth of the image height and the image width; only hits that pass both are compared.
        IteratorSource source = new IteratorSource(0, hits);
        ResultMapper typeFilter = new ResultMapper(8);
        FilteredSequence typed = new FilteredSequence(source, true, typeFilter);
        RowProximityFilter proximity = new RowProximityFilter(row, (int) (imageHeight * 0.1F), imageWidth, 1);
        FilteredSequence near = new FilteredSequence(typed, true, proximity);
        Iterator iterator = near.iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                // gap is row.top minus the hit's bottom and the smallest gap wins. Only a strictly
                // smaller gap replaces the current best, so the first of equal gaps is kept; gaps
                // of 40 and 12 select the hit with 12.
                int bestGap = row.top - ((TextHit) closest).bounds.bottom;
                do {
                    Object candidate = iterator.next();
                    int gap = row.top - ((TextHit) candidate).bounds.bottom;
                    if (bestGap > gap) {
                        closest = candidate;
                        bestGap = gap;
                    }
                } while (iterator.hasNext());
            }
        }
        TextHit nearest = (TextHit) closest;
        // Returns null when no hit passes the filters.
        return nearest != null ? nearest.timestamp : null;
    }

    /**
     * 解析时间戳：可选的"M月D日"前缀（输出为 "M-D_"），再接 H:MM:SS 或 H:MM。
     * 解析不到返回 null。
     */
    public static String parseTimestamp(String text) {
        // Trace: 3月5日 12:30 gives the prefix 3-5_; HMS fails, MS matches with one colon, and the
        // result is 3-5_12:30.
        String datePrefix = "";
        Matcher dateM = CHINESE_DATE_PATTERN.matcher(text);
        if (dateM.find()) {
            datePrefix = dateM.group(1) + "-" + dateM.group(2) + "_";
        }
        Matcher hmsM = HMS_PATTERN.matcher(text);
        if (hmsM.find()) {
            return datePrefix + hmsM.group(1) + ":" + hmsM.group(2) + ":" + hmsM.group(3);
        }
        Matcher msM = MS_PATTERN.matcher(text);
        if (msM.find()) {
            // 两段式要求文本中恰好一个冒号（半角或全角）
            int colonCount = 0;
            for (int ci = 0; ci < text.length(); ci++) {
                char ch = text.charAt(ci);
                if (ch == ':' || ch == '：') colonCount++;
            }
            // The pattern accepts a dot as separator but a dot is not counted as a colon, so 12.30
            // alone returns null; text with two colons that HMS did not match also returns null.
            if (colonCount == 1) {
                return datePrefix + msM.group(1) + ":" + msM.group(2);
            }
        }
        return null;
    }

    /**
     * 识别裁剪区内的时间戳或语音时长。
     *
     * @param bitmap   截图
     * @param cropRect 裁剪区域
     * @param mode     timestamp / duration 分支
     * @return 时间戳或时长候选
     */
    public static List extractSubtitles(Bitmap bitmap, Rect cropRect, TimestampMode mode) {
        // Empty crop areas return early, because Bitmap.createBitmap rejects a zero width or
        // height.
        if (cropRect.width() <= 0 || cropRect.height() <= 0) {
            return Empty.INSTANCE;
        }

        // 1) 裁剪
        Bitmap initial = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height());

        // 2) 放大 2.5 倍，宽高至少为 1
        int targetW = (int) (initial.getWidth() * 2.5F);
        if (targetW < 1) targetW = 1;
        int targetH = (int) (initial.getHeight() * 2.5F);
        if (targetH < 1) targetH = 1;
        // A 40 by 20 crop is scaled to 100 by 50.
        Bitmap ocrBmp = Bitmap.createScaledBitmap(initial, targetW, targetH, true);
        // createScaledBitmap may return its input, so the crop is recycled only when a new bitmap
        // came back.
        if (ocrBmp != initial) {
            initial.recycle();
        }

        // 3) 识别前的图像处理，得到新位图时回收旧的
        Bitmap boosted = AppContextHolder3.transform(ocrBmp);
        // The preprocessing step follows the same ownership rule: the old bitmap is recycled only
        // when transform returned a different one.
        if (boosted != ocrBmp) {
            ocrBmp.recycle();
            ocrBmp = boosted;
        }

        // 4) 文字识别，结束后释放位图
        ArrayList blocks;
        try {
            blocks = OcrTextUtils.detectText(12L, ocrBmp);
        } finally {
            // finally releases the OCR bitmap even when detection throws, and the isRecycled check
            // prevents a second recycle.
            if (!ocrBmp.isRecycled()) ocrBmp.recycle();
        }

        // 5) 坐标除以放大倍数还原到原图，再按模式解析
        ArrayList hits = new ArrayList<>();
        for (OcrTextBlock block : (ArrayList<OcrTextBlock>) blocks) {
            Rect rect = block.bounds;
            // A box left of 250 in the scaled image maps to 100 plus cropRect.left; the int casts
            // truncate, so mapped boxes can be off by a pixel.
            int mappedLeft = (int) (rect.left / 2.5F) + cropRect.left;
            int mappedTop = (int) (rect.top / 2.5F) + cropRect.top;
            int mappedRight = (int) (rect.right / 2.5F) + cropRect.left;
            int mappedBottom = (int) (rect.bottom / 2.5F) + cropRect.top;
            Rect bounds = new Rect(mappedLeft, mappedTop, mappedRight, mappedBottom);
            // Parsing uses the space-free text, while each TextHit keeps the original block.text.
            String text = StringMatchers.replace(block.text, " ", "");
            TextHit hit;
            switch (mode) {
                case TIMESTAMP: {
                    String ts = parseTimestamp(text);
                    hit = ts != null
                            ? new TextHit(block.text, bounds, TimestampMode.TIMESTAMP, ts, null, false, 48)
                            : null;
                    break;
                }
                case DURATION: {
                    String normalized = StringMatchers.replace(text, ", \"\\\"\").replace(", "\"");
                    Integer rawDur = null;
                    // 能解析成时间戳的带冒号文本不当作时长
                    if (!StringUtils.contains(normalized, ":", false)
                            || parseTimestamp(normalized) == null) {
                        // Text such as 0:12 that parses as a timestamp never reaches this point.
                        Matcher qm = QUOTED_SECONDS_PATTERN.matcher(normalized);
                        // The whole string is a 1 or 2 digit number with an optional quote. A bare
                        // value above 3 is rejected and logged; otherwise values up to 60 are
                        // clamped into 1..60, so a quoted 0 becomes 1.
                        if (qm.matches()) {
                            String duratStr = qm.group(1);
                            if (duratStr != null) {
                                Integer ss = StringMatchers.parseInt(duratStr);
                                if (ss != null) {
                                    int s = ss;
                                    boolean hasQuote = false;
                                    for (int i = 0; i < normalized.length(); i++) {
                                        if (StringUtils.containsChar("\"'″\"\"", normalized.charAt(i))) { hasQuote = true; break; }
                                    }
                                    if (!hasQuote && s > 3) {
                                        // 无引号的数字只接受 3 秒以内
                                        Logger3.warn("==>>VoiceScreenTextOcrEngine 裸数字拒绝"
                                                + " duration=" + s + "s text=" + normalized + " (无引号且>3s)");
                                    } else if (s <= 60) {
                                        rawDur = MathUtils.clamp(s, 1, 60);
                                    }
                                }
                            }
                        } else {
                            // 在文本中查找"数字 + 引号"
                            Matcher m = Pattern.compile("(\\d{1,2})[\"''″\"\"]")
                                    .matcher(normalized);
                            // Otherwise the first digit-and-quote pair anywhere in the text is
                            // used, kept only if it is at most 60 and not clamped.
                            MatchResult match = m.find(0) ? m.toMatchResult() : null;
                            if (match != null) {
                                String durStr = match.group(1);
                                if (durStr != null) {
                                    Integer dn = StringMatchers.parseInt(durStr);
                                    if (dn != null) {
                                        int d = dn;
                                        if (d <= 60) rawDur = d;
                                    }
                                }
                            }
                        }
                    }
                    if (rawDur != null) {
                        hit = new TextHit(block.text, bounds, TimestampMode.DURATION, null, rawDur, false, 40);
                    } else {
                        // 不含汉字的 1~2 位纯数字，取值在 (3, 60] 时记为无引号时长
                        Integer maybeNum = null;
                        // This fallback checks the space-free text, not normalized. A plain 15 is
                        // rejected above, then ends up here as a bare DURATION hit with bareNumber
                        // set.
                        boolean hasChineseChar = false;
                        for (int ci = 0; ci < text.length(); ci++) {
                            char ch = text.charAt(ci);
                            // Any character from U+4E00 up to but not including U+A000 counts as
                            // Chinese and blocks the fallback.
                            if ('\u4e00' <= ch && ch < '\ua000') {
                                hasChineseChar = true;
                                break;
                            }
                        }
                        if (!hasChineseChar && Pattern.compile("^\\d{1,2}$").matcher(text).matches()) {
                            Integer pn = StringMatchers.parseInt(text);
                            if (pn != null) {
                                int p = pn;
                                if (p > 3 && p <= 60) maybeNum = pn;
                            }
                        }
                        hit = maybeNum != null
                                ? new TextHit(block.text, bounds, TimestampMode.DURATION, null, maybeNum, true, 8)
                                : null;
                    }
                    break;
                }
                default:
                    // Only TIMESTAMP and DURATION are handled; any other mode throws.
                    throw new IllegalStateSignal();
            }
            // Blocks whose text yields nothing are dropped, so the hits keep OCR block order.
            if (hit != null) {
                hits.add(hit);
            }
        }
        return hits;
    }
}
