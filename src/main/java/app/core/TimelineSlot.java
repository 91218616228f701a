/*
 * A three-value snapshot that cannot change once built. Nothing here ties it to an id, so whoever
 * stores it supplies the key.
 */
package app.core;

/** What was kept of an entry for the next update: its source time, position and state flag. */
public final class TimelineSlot {
    public final long sourceOffset;
    public final long position;
    public final boolean reversed;

    public TimelineSlot(long sourceOffset, long position, boolean reversed) {
        this.sourceOffset = sourceOffset;
        this.position = position;
        this.reversed = reversed;
    }
}
