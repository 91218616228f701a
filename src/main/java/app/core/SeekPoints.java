/*
 * Immutable pair of seek points. Both slots are typed Object, so callers cast them.
 */
package app.core;

/** The seek points around a requested time: the one at or before it, and the one after (or the same). */
public final class SeekPoints {
    public final Object first;
    public final Object second;

    public SeekPoints(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
