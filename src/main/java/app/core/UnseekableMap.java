/*
 * Seek requests ignore timeUs and always land on time 0 at byte 0, so reading can only restart
 * from the beginning. The duration is reported as given.
 */
package app.core;

import androidx.media3.extractor.SeekPoint;

/** A stream that can only be read from the start; durationUs may be unknown (C.TIME_UNSET). */
public final class UnseekableMap implements SeekMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0L, 0L);
        return new SeekPoints(start, start);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
