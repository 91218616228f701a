/*
 * Callbacks for changes to a list of items: the abstract methods report whole-list or range
 * changes by position and count, and onInvalidated defaults to doing nothing.
 */
package app.core;

public abstract class DataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    public void onInvalidated() {
    }
}
