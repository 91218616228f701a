/*
 * Value object pairing a range with a step count, where the current value is fixed at 0.0 and
 * steps is always 0. Equality, hashing and the text form all cover that fixed current value as
 * well as range and steps.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarRangeInfo {
    /**
     * The shared default wraps a newly built range.
     */
    public static final ProgressBarRangeInfo DEFAULT = new ProgressBarRangeInfo(new ce());
    public final ce range;
    public final int steps;

    public ProgressBarRangeInfo(ce range) {
        this.range = range;
        this.steps = 0;
        // The check is made on the fixed 0.0f, which is not NaN, so construction does not throw
        // here.
        if (!(!Float.isNaN(0.0f))) {
            throw new IllegalArgumentException("current must not be NaN".toString());
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) other;
        if (!Intrinsics.areEqual(this.range, progressBarRangeInfo.range)) {
            return false;
        }
        return this.steps == progressBarRangeInfo.steps;
    }

    public final int hashCode() {
        // Starts from the hash of the fixed 0.0f current value, then folds in range and steps with
        // a multiplier of 31.
        return ((this.range.hashCode() + (Float.hashCode(0.0f) * 31)) * 31) + this.steps;
    }

    public final String toString() {
        StringBuilder sbM = new StringBuilder("ProgressBarRangeInfo(current=0.0, range=");
        sbM.append(this.range);
        sbM.append(", steps=");
        return u674uff9e.ᵎ(sbM, this.steps, ')');
    }
}
