/*
 * Immutable labelled span from startMs to endMs; the constructor does not require endMs to be at
 * or after startMs.
 */
package app.core;

public final class Segment {
    public final long endMs;
    public final String label;
    public final long startMs;

    public Segment(long startMs, long endMs, String label) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
