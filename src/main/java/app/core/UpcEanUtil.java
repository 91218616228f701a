/*
 * Helpers for reading UPC/EAN bars along one row. A run of bars is recorded as pixel widths in
 * counters, scaled to the pattern's total module width and scored by patternMatchVariance; a score
 * below 0.48 counts as a match. findGuardPattern slides a window along the row until the guard
 * fits, while decodeDigit picks the best of the given patterns. Both throw DecodeException on
 * failure.
 */
package app.core;

import java.util.Arrays;

/** UPC/EAN row reading (after the zxing UPC/EAN reader): guard patterns and digits by bar widths. */
public final class UpcEanUtil {
    /**
     * Scores must fall below this limit; a score is the summed width error divided by the total
     * width.
     */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * Largest error allowed for any one bar, as a fraction of one module's width.
     */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Bar widths of the odd-parity ("L") digits 0-9. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /** L patterns followed by their reversed even-parity ("G") forms as digits 10-19. */
    public static final int[][] DIGIT_PATTERNS = new int[20][];

    static {
        // Indices 0-9 are the L pattern arrays themselves, shared, not copied.
        System.arraycopy(L_PATTERNS, 0, DIGIT_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                // Example: digit 0, {3,2,1,1}, becomes index 10, {1,1,2,3}.
                reversed[j] = widths[widths.length - j - 1];
            }
            DIGIT_PATTERNS[i] = reversed;
        }
    }

    private UpcEanUtil() {
    }

    /** Start and end of the first run matching pattern from rowOffset (white first when whiteFirst). */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) {
        int width = row.size;
        // Skips to the first pixel of the wanted colour, so the first counter starts on a real
        // run.
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            // A pixel of the current run's colour lengthens that run's counter; a change of colour
            // closes the run.
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                // The window is full once the last counter closes. counters needs at least
                // pattern.length slots and should start at zero, since nothing clears it here.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss, the first bar and space are dropped so the window stays
                    // colour-aligned: patternStart moves by their widths, and the other counts
                    // shift down by two.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that changed colour is the first of the new run.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // Reached when the row ends without a match.
        throw DecodeException.create();
    }

    /** The index in patterns of the digit whose bars start at rowOffset; counters gets its bar widths. */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) {
        // counters.length sets how many runs are read.
        recordPattern(row, rowOffset, counters);
        // Starting at the limit means only patterns scoring below 0.48 can win; on equal scores
        // the lower index stays.
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw DecodeException.create();
        }
        return bestMatch;
    }

    private static void recordPattern(BitArray row, int start, int[] counters) {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw DecodeException.create();
        }
        // The first run takes the colour of the pixel at start, whichever that is.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    // Stops on the first pixel after the last wanted run.
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        // Succeeds when all runs have closed, or when the row ends inside the last run. Example
        // with four counters: ending during the third run throws.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw DecodeException.create();
        }
    }

    private static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than modules would mean bars under one pixel wide, which cannot be scaled.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counters {7,4,2,1} against {3,2,1,1} give total 14 over 7 modules, so a unit of
        // 2.0 and a per-bar limit of 1.4. The errors 1, 0, 0, 1 give 2/14 ≈ 0.14, a match.
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0f;
        for (int x = 0; x < counters.length; x++) {
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = Math.abs(counters[x] - scaledPattern);
            // One bar off by more than the limit rejects the whole pattern at once.
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
