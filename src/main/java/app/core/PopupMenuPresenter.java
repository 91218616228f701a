/*
 * Shared base for popup menu presenters. It measures adapter rows to size the popup, checks
 * whether any visible item shows an icon, and routes list clicks back to the owning menu.
 * Subclasses supply the anchor, offsets, gravity, dismiss listener and menu, while the
 * initialising and action-view hooks are fixed no-ops here.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class PopupMenuPresenter implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {

    public Rect bounds;

    /**
     * Measures each row at its natural size and returns the widest, stopping early once a row
     * reaches maxWidth. For example, widths 80, 120 and 90 with maxWidth 100 return 100 at the
     * second row, and an empty adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        FrameLayout recyclerView = null;
        View mContentView = null;
        int mItemType = 0;

        int mMeasureUnspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int mMeasureHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int mMaxItemWidth = 0;

        int l = adapter.getCount();

        for (int i = 0; i < l; i++) {
            int type = adapter.getItemViewType(i);
            // A view is reused as convertView only while consecutive rows share a view type; a
            // change of type drops it so the adapter builds a fresh one.
            if (type != mItemType) {
                mItemType = type;
                mContentView = null;
            }

            // A single FrameLayout serves as the parent for every getView call. It is created
            // lazily, so an empty adapter creates none.
            if (recyclerView == null) {
                recyclerView = new FrameLayout(context);
            }

            mContentView = adapter.getView(i, mContentView, recyclerView);
            mContentView.measure(mMeasureUnspecifiedSpec, mMeasureHeightSpec);

            int itemWidth = mContentView.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > mMaxItemWidth) {
                mMaxItemWidth = itemWidth;
            }
        }

        return mMaxItemWidth;
    }
    
    /**
     * Returns true at the first item that is both visible and has an icon, and false for an empty
     * menu. The count comes from model.items, while each item is read through getItem.
     */
    public static boolean hasVisibleIcons(Menu2 model) {
        boolean visible = false;
        int l = model.items.size();

        for (int i = 0; i < l; i++) {
            MenuItem item = model.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                visible = true;
                break;
            }
        }
        return visible;
    }

    public abstract void setAnchorView(View anchor);
    public abstract void setForceShowIcon(boolean forceShow);

    @Override
    public final void initMenu(Context context, Menu2 menu) {}

    public abstract void setHorizontalOffset(int offset);

    public abstract void setVerticalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    @Override
    public final boolean expandItemActionView(MenuItem subMenu) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItem subMenu) {
        return false;
    }

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        ListAdapter listAdapter = (ListAdapter) adapter;
        MenuAdapter menuAdapter;

        // Lists with header or footer views wrap the MenuAdapter in a HeaderViewListAdapter, so it
        // is unwrapped to reach the menu. The item itself is still read from the outer adapter at
        // the clicked position.
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) listAdapter;
        }

        Menu2 menu = menuAdapter.adapterMenu;
        MenuItem item = (MenuItem) listAdapter.getItem(position);
        // Cascading popups pass flag 4 to performItemAction, and all others pass 0.
        int flags = !(this instanceof CascadingMenuPopup) ? 0 : 4;
        menu.performItemAction(item, this, flags);
    }

    public abstract void setMenu(Menu2 model);

    public abstract void setDropDownGravity(int gravity);
}
