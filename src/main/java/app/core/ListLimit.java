/*
 * Wraps one int count; ListUtils.take clamps it between 0 and the list size.
 */
package app.core;

/** How many leading items to keep. */
public final class ListLimit {
    public final int count;

    public ListLimit(int count) {
        this.count = count;
    }
}
