/*
 * Immutable holder; the markers list is stored as passed, so it stays a snapshot only if the
 * caller hands over its own copy.
 */
package app.core;

import java.util.List;

/** A copy of a recording's trim markers taken at one moment, and whether the audio after the last marker is kept. */
public final class TrimSnapshot {
    public final List markers;
    public final boolean includeTail;

    public TrimSnapshot(List markers, boolean includeTail) {
        this.markers = markers;
        this.includeTail = includeTail;
    }
}
