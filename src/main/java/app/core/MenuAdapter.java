/*
 * Filters adapterMenu's items down to the visible ones on every call. getCount, getItem and
 * getView each rebuild that list, so a visibility change shows at the next call without any
 * notify, at the cost of a full scan per call. Positions index only visible items, and item ids
 * are just those positions.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * List adapter of a popup menu: one row per visible item of adapterMenu, inflated from itemLayoutRes, showing the
 * item's title. Menu2 has no action-bar items, so overflowOnly lists the same items.
 */
public final class MenuAdapter extends BaseAdapter {
    public final Menu2 adapterMenu;
    public final LayoutInflater inflater;
    public final boolean overflowOnly;
    public final int itemLayoutRes;
    /** Keeps icon space in the rows (handed to each ListMenuItemView). */
    public boolean forceShowIcon;

    public MenuAdapter(Menu2 menu, LayoutInflater inflater, boolean overflowOnly, int itemLayoutRes) {
        this.adapterMenu = menu;
        this.inflater = inflater;
        this.overflowOnly = overflowOnly;
        this.itemLayoutRes = itemLayoutRes;
    }

    private ArrayList<MenuItem> visibleItems() {
        ArrayList<MenuItem> visible = new ArrayList<>();
        for (MenuItem item : adapterMenu.items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return visibleItems().size();
    }

    @Override
    public MenuItem getItem(int position) {
        // With items A (hidden), B and C, getCount is 2 and getItem(0) is B.
        return visibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as given, so a convertView must come from the same layout.
        View view = convertView != null ? convertView : inflater.inflate(itemLayoutRes, parent, false);
        MenuItem item = getItem(position);
        // Only a ListMenuItemView row gets icon spacing and a title; any other root view still
        // gets the enabled state below.
        if (view instanceof ListMenuItemView) {
            ListMenuItemView itemView = (ListMenuItemView) view;
            itemView.setForceShowIcon(forceShowIcon);
            itemView.setTitle(item.getTitle());
        }
        view.setEnabled(item.isEnabled());
        return view;
    }
}
