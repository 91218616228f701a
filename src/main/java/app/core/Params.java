/*
 * Immutable snapshot whose fields are stored as given, so nothing here keeps start before end or
 * the values within 0 and duration.
 */
package app.core;

/** Snapshot of the cut screen's selection, playhead, duration and minimum selection, in milliseconds. */
public final class Params {
    public final int start;
    public final int end;
    public final int playhead;
    public final int duration;
    public final int minSelection;

    public Params(int start, int end, int playhead, int duration, int minSelection) {
        this.start = start;
        this.end = end;
        this.playhead = playhead;
        this.duration = duration;
        this.minSelection = minSelection;
    }
}
