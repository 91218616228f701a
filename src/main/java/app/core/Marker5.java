/*
 * Immutable value whose four fields are final and set in the constructor. MarkerTask carries one,
 * with its byte range, to IncrementalMarkerProcessor.processSegment.
 */
package app.core;

/**
 * One voice message in a system-audio recording: the PCM byte position where it ends, its length in seconds, the
 * byte position of the tap that started it (-1: none) and whether to keep it even when no ding is found.
 */
public final class Marker5 {
    public final long end;
    public final int durationSec;
    public final long tap;
    public final boolean saveAnyway;

    public Marker5(long end, int durationSec, long tap, boolean saveAnyway) {
        this.end = end;
        this.durationSec = durationSec;
        this.tap = tap;
        this.saveAnyway = saveAnyway;
    }
}
