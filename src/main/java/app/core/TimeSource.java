/*
 * Contract for converting timestamps both ways, reporting live state and duration, copying and
 * seeking.
 */
package app.core;

public interface TimeSource {
    long convertFromUs(long timestampNs);

    long convertToUs(long melodyElapsedMs);

    boolean isLive();

    long getDurationUs();

    TimeSource copy();

    FloatRect seekTo(TimeSource melody, boolean cueSeek);
}
