/*
 * Value object holding a decision state, an optional vertical delta, a match count and the list
 * left unmatched, with equals, hashCode and toString covering all four fields.
 */
package app.core;

import java.util.List;

public final class Decision {
    public final int matchedCount;
    public final Float deltaY;
    public final DecisionState state;
    public final List unmatchedAfter;

    /**
     * f becomes deltaY and i becomes matchedCount; the list is stored as passed, not copied.
     */
    public Decision(DecisionState state, Float f, int i, List list) {
        this.state = state;
        this.deltaY = f;
        this.matchedCount = i;
        this.unmatchedAfter = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Decision)) {
            return false;
        }
        Decision decision = (Decision) obj;
        if (this.state != decision.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deltaY, decision.deltaY)) {
            return false;
        }
        if (this.matchedCount != decision.matchedCount) {
            return false;
        }
        return Intrinsics.areEqual(this.unmatchedAfter, decision.unmatchedAfter);
    }

    @Override
    public final int hashCode() {
        // state and unmatchedAfter must be non-null here or hashCode throws NullPointerException;
        // a null deltaY contributes 0.
        int hashCode = this.state.hashCode() * 31;
        Float f = this.deltaY;
        return this.unmatchedAfter.hashCode() + CryptoUtils.hashCombine(this.matchedCount, (hashCode + (f == null ? 0 : f.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Decision(state=" + this.state + ", deltaY=" + this.deltaY + ", matchedCount=" + this.matchedCount + ", unmatchedAfter=" + this.unmatchedAfter + ")";
    }
}
