/*
 * Immutable value describing a removed span by its start, end and total duration in milliseconds,
 * with equality, hashing and text all based on those three fields.
 */
package app.core;

public final class RemoveSelection extends IntEquality {
    public final long startMs;
    public final long endMs;
    public final long totalDurationMs;

    /**
     * The values are stored unchecked; nothing here enforces that startMs is at most endMs or that
     * either lies within totalDurationMs.
     */
    public RemoveSelection(long startMs, long endMs, long totalDurationMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.totalDurationMs = totalDurationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveSelection)) {
            return false;
        }
        RemoveSelection other = (RemoveSelection) obj;
        // All three fields must match; a change to any one of them makes two selections unequal.
        if (this.startMs != other.startMs || this.endMs != other.endMs) {
            return false;
        }
        return this.totalDurationMs == other.totalDurationMs;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields that equals compares, so equal selections
        // always hash equally.
        return Long.hashCode(this.totalDurationMs) + MarkerText.combine(Long.hashCode(this.startMs) * 31, this.endMs, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoveSelection(startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(", totalDurationMs=");
        // MarkerText.appendTail adds totalDurationMs and the closing parenthesis and returns the
        // finished string.
        return MarkerText.appendTail(this.totalDurationMs, ")", sb);
    }
}
