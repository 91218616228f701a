/*
 * Six preset playback speeds, from half to double speed.
 */
package app.core;

public enum PlaybackSpeed {
    HALF,
    THREE_QUARTER,
    NORMAL,
    ONE_AND_QUARTER,
    ONE_AND_HALF,
    DOUBLE;

    public static final AudioClipper Companion = new AudioClipper(11);
}
