/*
 * Immutable pair of a count and a timestamp; the constructor takes the count first.
 */
package app.core;

public final class TimedValue2 {

    public final long timestamp;
    public final int count;

    public TimedValue2(int count, long timestamp) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
