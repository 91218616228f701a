/*
 * Holds a result built for each entry, which cannot change after construction. The fields named as
 * in TimelineEntry carry that entry's values. The three previous fields hold what was recorded for
 * the same id before, so a consumer can compare the old and new state directly.
 */
package app.core;

import java.util.List;

/** An entry of an event batch paired with what the previous batch held for the same id (position, source time, flag). */
public final class TimelineClip {
    public final long id;
    public final long startUs;
    public final long endUs;
    public final boolean enabled;
    public final float speed;
    public final long previousPosition;
    public final long previousSourceUs;
    public final boolean previousFlag;
    public final int index;
    /**
     * items is the given list itself, not a copy, so later changes to that list show here.
     */
    public final List items;
    public final long offsetUs;
    public final long durationUs;

    public TimelineClip(long id, long startUs, long endUs, boolean enabled, float speed, long previousPosition,
                        long previousSourceUs, boolean previousFlag, int index, List items, long offsetUs, long durationUs) {
        this.id = id;
        this.startUs = startUs;
        this.endUs = endUs;
        this.enabled = enabled;
        this.speed = speed;
        this.previousPosition = previousPosition;
        this.previousSourceUs = previousSourceUs;
        this.previousFlag = previousFlag;
        this.index = index;
        this.items = items;
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
    }
}
