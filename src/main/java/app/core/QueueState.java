/*
 * Mutable, untyped fields for the queue snapshot; updatePosition replaces position, and the other
 * fields are set directly.
 */
package app.core;

/** The player's queue as the analytics collector sees it: the items, the first, current and resolved ones, and the position. */
public final class QueueState {
    public Object items;
    public Object firstItem;
    public Object currentItem;
    public Object resolvedItem;
    public Object options;
    public Object position;

    /** The item playback is on: the first one of the queue when any. */
    public static Object resolveItem(Object player, Object items, Object firstItem, Object options) {
        // Only firstItem decides the result; player, items and options are ignored, so an empty
        // queue gives whatever firstItem holds, including null.
        return firstItem;
    }

    public void updatePosition(Object position) {
        this.position = position;
    }
}
