/*
 * Holds a startMs and endMs pair that is equal to another when both longs match, with a matching
 * hash and a readable toString.
 */
package app.core;

public final class KeepSelection extends IntEquality {

    public final long startMs;
    public final long endMs;

    public KeepSelection(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeepSelection)) {
            return false;
        }
        KeepSelection rhs = (KeepSelection) other;
        return startMs == rhs.startMs
                && endMs == rhs.endMs;
    }

    public final int hashCode() {
        // Example: startMs 1 and endMs 2 hash to 1 × 31 + 2 = 33, because Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(endMs) + Long.hashCode(startMs) * 31;
    }

    public final String toString() {
        return MarkerText.buildWithLong(endMs,
                ")",
                new StringBuilder("KeepSelection(startMs="
                        + startMs + ", endMs=")
        );
    }
}
