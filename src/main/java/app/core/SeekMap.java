/*
 * Interface for seek lookups. Only getSeekPoints and getDurationUs must be implemented; the
 * byte-position, data-end and bitrate queries fall back to fixed unknown values.
 */
package app.core;

/**
 * How a media stream can be seeked: the seek points around a time, and the duration. Seekers built
 * from a header table also answer the time at a byte position, the data end and the bitrate;
 * isSeekable and hasSeekTable are the same question (each answers with the other unless overridden).
 */
public interface SeekMap {
    /**
     * Returns the pair of points bracketing timeUs, as the first and second fields of SeekPoints.
     */
    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();

    default boolean isSeekable() {
        return hasSeekTable();
    }

    default boolean hasSeekTable() {
        return isSeekable();
    }

    /** The time in microseconds at a byte position (0 when unknown). */
    default long getPosition(long position) {
        return 0L;
    }

    /** The byte position where the media data ends, -1 when unknown. */
    default long getDataEnd() {
        return -1L;
    }

    /** The average bitrate, Integer.MIN_VALUE + 1 when unknown. */
    default int getBitrate() {
        return Integer.MIN_VALUE + 1;
    }
}
