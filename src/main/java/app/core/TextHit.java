/*
 * An immutable OCR hit whose constructor applies a bit mask of defaults before storing the fields.
 */
package app.core;

import android.graphics.Rect;

/**
 * One OCR text block read as a timestamp or a duration: its text, bounds (in the source image),
 * the timestamp ("M-D_H:MM") or the duration in seconds, and whether the duration was a bare
 * number without a quote mark.
 */
public final class TextHit {
    public final String text;
    public final Rect bounds;
    public final TimestampMode type;
    /**
     * mode holds the same value as type, and payload holds the same value as timestamp after
     * masking.
     */
    public final TimestampMode mode;
    public final String timestamp;
    public final String payload;
    public final Integer duration;
    public final boolean bareNumber;

    /** defaults: bit 3 = no timestamp, bit 4 = no duration, bit 5 = not a bare number. */
    public TextHit(String text, Rect bounds, TimestampMode type, String timestamp, Integer duration, boolean bareNumber, int defaults) {
        this.text = text;
        this.bounds = bounds;
        this.type = type;
        this.mode = type;
        // For example, defaults 24 (8 + 16) sets both timestamp and duration to null while
        // bareNumber keeps the value given. Defaults 32 forces bareNumber to false.
        this.timestamp = (defaults & 8) != 0 ? null : timestamp;
        this.payload = this.timestamp;
        this.duration = (defaults & 16) != 0 ? null : duration;
        this.bareNumber = (defaults & 32) == 0 && bareNumber;
    }
}
