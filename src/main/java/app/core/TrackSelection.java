/*
 * Pairs a FormatHolder with an immutable list of track indices, and the constructor checks that
 * every index is in range. The two field keys are the base-36 text of 0 and 1, which is "0" and
 * "1".
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class TrackSelection {
    public static final String FIELD_TRACK_GROUP;
    public static final String FIELD_TRACK_INDICES;
    public final FormatHolder trackGroup;
    public final ImmutableList trackIndices;

    static {
        int i = LooperUtils.DEFAULT_FLAGS;
        FIELD_TRACK_GROUP = Integer.toString(0, 36);
        FIELD_TRACK_INDICES = Integer.toString(1, 36);
    }

    public TrackSelection(FormatHolder formatHolder, List list) {
        // An empty list is accepted. Otherwise the smallest index must be at least 0 and the
        // largest below trackCount, so trackCount 3 accepts [0, 2] but throws
        // IndexOutOfBoundsException for [3] or [-1].
        if (!list.isEmpty() && (((Integer) Collections.min(list)).intValue() < 0 || ((Integer) Collections.max(list)).intValue() >= formatHolder.trackCount)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = formatHolder;
        this.trackIndices = ImmutableList.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, not instanceof, so only another TrackSelection can be
        // equal.
        if (obj == null || TrackSelection.class != obj.getClass()) {
            return false;
        }
        TrackSelection trackSelection = (TrackSelection) obj;
        return this.trackGroup.equals(trackSelection.trackGroup) && this.trackIndices.equals(trackSelection.trackIndices);
    }

    @Override
    public final int hashCode() {
        // Both fields are mixed into the hash, so it stays consistent with equals, which compares
        // the same two fields.
        return (this.trackIndices.hashCode() * 31) + this.trackGroup.hashCode();
    }
}
