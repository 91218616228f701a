/*
 * An immutable clipping range built once from a clipping builder.
 */
package app.core;

/** Clipping of a media item: start in milliseconds, end in milliseconds or Long.MIN_VALUE for the end of the source. */
public final class ClipProperties {
    public final long startPositionMs;
    public final long endPositionMs;

    /** From a clipping builder: starts at its start time (0 when unset) and runs to the end of the source. */
    public ClipProperties(SeekState builder) {
        // Integer division turns microseconds into milliseconds: startUs 2500999 gives 2500, and
        // an unset Long.MIN_VALUE becomes 0.
        this.startPositionMs = builder.startUs == Long.MIN_VALUE ? 0L : builder.startUs / 1000L;
        this.endPositionMs = Long.MIN_VALUE;
    }
}
