/*
 * Decodes one row of a Code 39 barcode from a BitArray of bars and spaces. decodeRow first slides
 * a nine-run window along the row to find the start guard, then reads one nine-run group per
 * character. Each group goes through toNarrowPattern and is looked up in PATTERNS until the guard
 * appears again. It then checks the space after the last character, optionally verifies and strips
 * a modulo-43 check character, and returns the text with two points on the given row. The counters
 * and decodedChars buffers are instance state reset on every call, so one instance must not decode
 * two rows at once.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDReader {
    /**
     * Entry i is compared with toNarrowPattern's result and maps to the character at position i of
     * the alphabet string used in decodeRow; the guard value is not in the table and is handled
     * separately.
     */
    public static final int[] PATTERNS;
    /**
     * Reused across calls; decodeRow clears both buffers before use.
     */
    public final StringBuilder decodedChars;
    public final int[] counters;
    /**
     * When true, the last decoded character must match the modulo-43 sum of the others and is then
     * removed.
     */
    public final boolean usingCheckDigit;

    static {
        int[] iArr = new int[43];
        PATTERNS = iArr;
        iArr[0] = 52;
        iArr[1] = 289;
        iArr[2] = 97;
        iArr[3] = 352;
        iArr[4] = 49;
        iArr[5] = 304;
        iArr[6] = 112;
        iArr[7] = 37;
        iArr[8] = 292;
        iArr[9] = 100;
        iArr[10] = 265;
        iArr[11] = 73;
        iArr[12] = 328;
        iArr[13] = 25;
        iArr[14] = 280;
        iArr[15] = 88;
        iArr[16] = 13;
        iArr[17] = 268;
        iArr[18] = 76;
        iArr[19] = 28;
        iArr[20] = 259;
        iArr[21] = 67;
        iArr[22] = 322;
        iArr[23] = 19;
        iArr[24] = 274;
        iArr[25] = 82;
        iArr[26] = 7;
        iArr[27] = 262;
        iArr[28] = 70;
        iArr[29] = 22;
        iArr[30] = 385;
        iArr[31] = 193;
        iArr[32] = 448;
        iArr[33] = 145;
        iArr[34] = 400;
        iArr[35] = 208;
        iArr[36] = 133;
        iArr[37] = 388;
        iArr[38] = 196;
        iArr[39] = 168;
        iArr[40] = 162;
        iArr[41] = 138;
        iArr[42] = 42;
    }

    public Code39Reader(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        this.decodedChars = new StringBuilder(20);
        this.counters = new int[9];
    }

    // Raises the threshold until exactly three counters are wide and returns their positions as bits, or -1.
    public static int toNarrowPattern(int[] counters) {
        // Each pass takes the smallest counter above the previous threshold and treats every
        // larger counter as wide, setting bit (length-1-index) so the first counter is the top
        // bit; for example {1,1,1,3,3,3,1,1,1} gives minCounter 1, three wide counters at indices
        // 3..5 and pattern 0b000111000 = 56.
        int length = counters.length;
        int threshold = 0;
        while (true) {
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > threshold) {
                    minCounter = counter;
                }
            }
            int wideCount = 0;
            int pattern = 0;
            int wideTotal = 0;
            for (int index = 0; index < length; index++) {
                int counter = counters[index];
                if (counter > minCounter) {
                    pattern = (1 << ((length - 1) - index)) | pattern;
                    wideCount++;
                    wideTotal += counter;
                }
            }
            // Even with three wide counters, one that is at least half of their total rejects the
            // pattern; for example widths 6, 2 and 2 total 10 and 6*2 = 12 >= 10 returns -1.
            if (wideCount == 3) {
                for (int index = 0; index < length && wideCount > 0; index++) {
                    int counter = counters[index];
                    if (counter > minCounter) {
                        wideCount--;
                        if (counter * 2 >= wideTotal) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            // Fewer than three wide counters cannot be fixed by raising the threshold, so the
            // search fails; more than three retries with the current minimum as the new threshold.
            if (wideCount <= 3) {
                return -1;
            }
            threshold = minCounter;
        }
    }

    @Override // app.core.OneDReader
    public final Result decodeRow(int rowNumber, BitArray row, Map map) throws NotFoundException, ChecksumException {
        char c;
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder sb = this.decodedChars;
        sb.setLength(0);
        int end = row.size;
        int nextSet = row.getNextSet(0);
        int patternStart = nextSet;
        int counterPosition = 0;
        boolean isWhite = false;
        int length = counters.length;
        // Look for the start pattern (148 is the '*' guard character) with enough quiet zone before it.
        while (true) {
            // Reaching the row end without a guard marks failure by setting counterPosition to -1.
            if (nextSet >= end) {
                counterPosition = -1;
                break;
            }
            if (row.get(nextSet) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                // With all nine runs filled, the window is accepted only when its pattern is the
                // guard and the range check on the row before patternStart passes; that range is
                // half the window width long, clipped at 0. Otherwise the window slides by one bar
                // and one space, and patternStart moves past their widths.
                if (counterPosition == length - 1) {
                    if (toNarrowPattern(counters) == 148 && row.ˉ(Math.max(0, patternStart - ((nextSet - patternStart) / 2)), patternStart)) {
                        break;
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The new run starts at 1 because the current pixel already belongs to it.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            nextSet++;
        }
        if (counterPosition < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        int[] start = {patternStart, nextSet};
        int nextStart = row.getNextSet(start[1]);
        int rowEnd = row.size;
        int lastStart;
        do {
            // Each character is read as a fresh nine-run group into the shared counters, starting
            // at nextStart.
            OneDReader.ˆ(nextStart, row, counters);
            int narrowPattern = toNarrowPattern(counters);
            if (narrowPattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int index = 0;
            while (true) {
                int[] patterns = PATTERNS;
                if (index >= patterns.length) {
                    // The guard value is not in PATTERNS, so it is recognised only after the table
                    // search fails.
                    if (narrowPattern == 148) {
                        c = '*';
                        break;
                    }
                    throw NotFoundException.getNotFoundInstance();
                }
                if (patterns[index] == narrowPattern) {
                    c = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(index);
                    break;
                }
                index++;
            }
            sb.append(c);
            lastStart = nextStart;
            // nextStart moves past all nine runs and then on to the next set bit, skipping the gap
            // between characters.
            for (int counter : counters) {
                nextStart += counter;
            }
            nextStart = row.getNextSet(nextStart);
        } while (c != '*');
        // Drops the closing guard; the opening guard was consumed by the start search and never
        // appended.
        sb.setLength(sb.length() - 1);
        int lastPatternSize = 0;
        for (int counter : counters) {
            lastPatternSize += counter;
        }
        // Unless the guard ends at the row's end, the space after it must be at least half the
        // guard's width; for example a guard 40 wide needs a trailing gap of 20 (19*2 = 38 < 40
        // throws).
        if (nextStart != rowEnd && (nextStart - lastStart - lastPatternSize) * 2 < lastPatternSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (this.usingCheckDigit) {
            int max = sb.length() - 1;
            int total = 0;
            // Sums the alphabet indices of every character before the last; for "AB" A is 10 and B
            // is 11, so the total is 21 and the check character must be 'L'.
            for (int i = 0; i < max; i++) {
                total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(sb.charAt(i));
            }
            if (sb.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                throw ChecksumException.getChecksumInstance();
            }
            sb.setLength(max);
        }
        // An empty payload, such as a start guard followed directly by the closing guard, is
        // rejected.
        if (sb.length() == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        String text = sb.toString();
        // The left point is the middle of the start guard, the right point the middle of the
        // closing guard, both at the row's y.
        float left = (start[1] + start[0]) / 2.0f;
        ResultPoint[] resultPoints = new ResultPoint[2];
        float y = rowNumber;
        resultPoints[0] = new ResultPoint(left, y);
        resultPoints[1] = new ResultPoint(lastPatternSize / 2.0f + lastStart, y);
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_39;
        Result result = new Result(text, null, resultPoints, barcodeFormat);
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]A0");
        return result;
    }
}
