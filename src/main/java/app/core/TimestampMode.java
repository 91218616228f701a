/*
 * A two-way choice: TIMESTAMP has ordinal 0 and DURATION has ordinal 1.
 */
package app.core;

/** What an OCR text block is read as: a clock timestamp, or a voice message duration. */
public enum TimestampMode {
    TIMESTAMP,
    DURATION
}
