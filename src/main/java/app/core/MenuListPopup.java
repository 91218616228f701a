/*
 * Builds its list view lazily on the first show and drops it on dismiss. Each show after a dismiss
 * therefore makes a fresh list, wired with the adapter and the item click listener current at that
 * moment. anchorView, the offsets, the width and epicenterBounds are read at show time. The hover
 * handler tracks hoveredItem, so the listener gets one cancel and one schedule per change of item,
 * not one per motion event.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * The popup window of one menu level: a StateResetView list in a PopupWindow, shown as a drop-down of anchorView at
 * (horizontalOffset, verticalOffset). Set the fields and the adapter, then show(); show() on a showing popup only
 * moves and resizes it. Pointer hover over the rows is reported to hoverListener (enter: scheduleTransition, leave:
 * cancelTransition).
 */
public class MenuListPopup {
    public final Context context;
    public final PopupWindow popupWindow;
    public StateResetView listView;
    public ListAdapter adapter;
    public ItemHoverListener hoverListener;
    public AdapterView.OnItemClickListener itemClickListener;
    public View anchorView;
    public int dropDownGravity = Gravity.NO_GRAVITY;
    public boolean modal;
    public int horizontalOffset;
    public int verticalOffset;
    public boolean overlapAnchorSet;
    public boolean overlapAnchor;
    public Rect epicenterBounds;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final Rect tempRect = new Rect();
    private MenuItem hoveredItem;

    public MenuListPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        // The popup always works with an input method, whatever its focusability.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Before the first show the adapter is only stored; show() passes it to the list it
        // creates.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    /** Sets the popup width so that the list gets width pixels inside the window background's padding. */
    public void setContentWidth(int width) {
        Drawable background = popupWindow.getBackground();
        if (background != null) {
            background.getPadding(tempRect);
            // For example, a background padding of 8 on the left and 8 on the right with width 200
            // gives a popup width of 216.
            this.width = tempRect.left + tempRect.right + width;
        } else {
            this.width = width;
        }
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public void show() {
        if (listView == null) {
            // Runs once per show-dismiss cycle, so an itemClickListener set after this point is
            // not picked up until the next cycle.
            listView = new StateResetView(context);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            listView.setOnHoverListener(this::onHover);
            popupWindow.setContentView(listView);
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupWindow.isShowing()) {
            // An anchor that is detached from its window cannot be updated against, so the popup
            // is left where it is.
            if (anchorView.isAttachedToWindow()) {
                // -1 keeps the current height.
                popupWindow.update(anchorView, horizontalOffset, verticalOffset, width, -1);
            }
            return;
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setEpicenterBounds(epicenterBounds);
        if (overlapAnchorSet) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }
        popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset, dropDownGravity);
        // Clears any selected row so the list opens with nothing highlighted.
        listView.setSelection(ListView.INVALID_POSITION);
    }

    public void dismiss() {
        popupWindow.dismiss();
        // Detaching the content view and nulling listView make the next show rebuild the list.
        // Resetting hoveredItem keeps a stale item from being cancelled later.
        popupWindow.setContentView(null);
        listView = null;
        hoveredItem = null;
    }

    private boolean onHover(View view, MotionEvent event) {
        if (hoverListener == null || listView == null) {
            return false;
        }
        ListAdapter listAdapter = listView.getAdapter();
        int headers = 0;
        // Header rows shift positions: with 1 header, list position 3 is menu row 2.
        if (listAdapter instanceof HeaderViewListAdapter) {
            headers = ((HeaderViewListAdapter) listAdapter).getHeadersCount();
            listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        }
        if (!(listAdapter instanceof MenuAdapter)) {
            return false;
        }
        MenuAdapter menuAdapter = (MenuAdapter) listAdapter;
        MenuItem item = null;
        // On hover exit item stays null, so the previously hovered item is cancelled.
        if (event.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
            int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
            if (position != ListView.INVALID_POSITION) {
                int index = position - headers;
                // Header and footer positions fall outside the menu rows and count as no item.
                if (index >= 0 && index < menuAdapter.getCount()) {
                    item = menuAdapter.getItem(index);
                }
            }
        }
        MenuItem previous = hoveredItem;
        // Items are compared by identity. Moving within one row triggers nothing, while moving
        // from row A to row B cancels A and then schedules B.
        if (previous != item) {
            if (previous != null) {
                hoverListener.cancelTransition(menuAdapter.adapterMenu, previous);
            }
            hoveredItem = item;
            if (item != null) {
                hoverListener.scheduleTransition(menuAdapter.adapterMenu, item);
            }
        }
        // Returning false leaves the event to the list's own hover handling.
        return false;
    }
}
