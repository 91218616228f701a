/*
 * Wraps the given array without copying it, so later changes to the array show through items.
 */
package app.core;

/** A playlist timeline: one timeline per playlist item, in slot order. */
public final class Array2 {
    public final PlaybackParameters[] items;

    public Array2(PlaybackParameters[] items) {
        this.items = items;
    }
}
