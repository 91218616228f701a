/*
 * Each preset puts one kbps figure in both bitrate and maxBitrate. LOW and MEDIUM are aliases, not
 * extra constants, so values() holds three.
 */
package app.core;

/** Output quality of a conversion: the target (and maximum) bit rate in kbps. */
public enum QualityPreset {
    COMPACT(64),
    STANDARD(128),
    HIGH(192);

    public static final QualityPreset LOW = COMPACT;
    public static final QualityPreset MEDIUM = STANDARD;

    public final int bitrate;
    public final int maxBitrate;

    QualityPreset(int bitrate) {
        this.bitrate = bitrate;
        this.maxBitrate = bitrate;
    }
}
