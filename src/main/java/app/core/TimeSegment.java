/*
 * Holds two unit indexes that cannot change after construction; nothing here orders or checks the
 * two ends.
 */
package app.core;

/** An inclusive range of 960-byte units of a recording, first to last. */
public final class TimeSegment {
    public final int start;
    public final int end;

    public TimeSegment(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
