/*
 * Two phases of dragging the playhead: reported while moving and again on release.
 */
package app.core;

/** Phase of a playhead drag on the waveform: moving, or released. */
public enum ScrubMode {
    SCRUB_MOVE,
    SCRUB_END
}
