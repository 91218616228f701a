/*
 * Two static helpers: one builds a SRC_ATOP color filter, the other finds the last element of a
 * stepped integer progression.
 */
package app.core;

import android.graphics.ColorFilter;

public abstract class FilterUtils {
    public static ColorFilter srcAtopFilter(int color) {
        Object mode = BlendModeMapper.map(BlendModeKind.SRC_ATOP);
        // A null mode from BlendModeMapper gives a null filter instead of calling the factory.
        if (mode != null) {
            return ColorFilterFactory.create(color, mode);
        }
        return null;
    }
    /**
     * Returns the last value reached from from in steps of step without passing bound, or bound
     * itself when the range is empty. For from 0, bound 10, step 3, diff is 1 and the result is 9.
     * For from 10, bound 0, step -3, the result is 1. A zero step throws.
     */
    public static final int alignUpToStep(int from, int bound, int step) {
        if (step > 0) {
            if (from < bound) {
                int remTo = bound % step;
                if (remTo < 0) {
                    remTo += step;
                }
                int remFrom = from % step;
                if (remFrom < 0) {
                    remFrom += step;
                }
                int diff = remTo - remFrom;
                if (diff < 0) {
                    diff += step;
                }
                bound -= diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (from > bound) {
                int absStep = -step;
                int remFrom = from % absStep;
                if (remFrom < 0) {
                    remFrom += absStep;
                }
                int remTo = bound % absStep;
                if (remTo < 0) {
                    remTo += absStep;
                }
                int diff = remFrom - remTo;
                if (diff < 0) {
                    diff += absStep;
                }
                bound += diff;
            }
        }
        return bound;
    }
}
