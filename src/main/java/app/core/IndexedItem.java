/*
 * Pairs a value with its source-list position; both are fixed once the object is built.
 */
package app.core;

/**
 * An item together with its index in the list it came from.
 */
public final class IndexedItem {
    public final int index;
    public final Object item;

    public IndexedItem(int index, Object item) {
        this.index = index;
        this.item = item;
    }
}
