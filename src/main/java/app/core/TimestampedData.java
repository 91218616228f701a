package app.core;

/**
 * Defines a data structure for storing timestamped data.
 *
 * <p>{@link #data} is the payload; instances are ordered by {@link #timestamp}.
 */
public final class TimestampedData implements Comparable<TimestampedData> {

    public final long timestamp;
    public final byte[] data;

    public TimestampedData(byte[] data, long timestamp) {
        this.timestamp = timestamp;
        this.data = data;
    }

    /**
     * Orders by timestamp only. equals stays identity, so equal timestamps compare as 0 without
     * the objects being equal.
     */
    @Override
    public int compareTo(TimestampedData other) {
        return Long.compare(this.timestamp, other.timestamp);
    }
}
