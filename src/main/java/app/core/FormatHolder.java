/*
 * Plain mutable holder; callers read and write both public fields directly.
 */
package app.core;

/** A group of tracks or styled ranges: the track count and the style spans. */
public final class FormatHolder {
    public int trackCount;
    public Handle[] spans;
}
