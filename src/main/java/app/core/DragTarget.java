/*
 * A plain enum with no data attached; callers compare by constant.
 */
package app.core;

/** What a touch on the waveform drags: nothing, the selection start or end, or the playhead. */
public enum DragTarget {
    NONE,
    START,
    END,
    PLAYHEAD
}
