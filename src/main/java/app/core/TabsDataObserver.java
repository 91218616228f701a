/*
 * Keeps a tab row in step with a pager adapter by passing every adapter data notification on to
 * the shared SelectionState.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Rebuilds the tabs whenever the pager's adapter data changes (kind 1). */
public final class TabsDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final SelectionState state;

    public TabsDataObserver(int kind, SelectionState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onChanged() {
        // Every callback here ends in the same full refreshTabs call, whatever its positions,
        // counts or payload. A one-item change therefore rebuilds all tabs, exactly as a full data
        // reset does.
        state.refreshTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        state.refreshTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        state.refreshTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        state.refreshTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        state.refreshTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        state.refreshTabs();
    }
}
