/*
 * Has separate callbacks for ranges and for single moves, so a listener can update only the
 * affected positions.
 */
package app.core;

/** Told how a list changed: items inserted, removed, moved or changed at positions. */
public interface ListUpdateListener {
    void onItemsInserted(int position, int count);

    void onItemsRemoved(int position, int count);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemsChanged(int position, int count);
}
