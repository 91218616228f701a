/*
 * Shows a menu and its submenus as a chain of popup windows. Each submenu opens beside the row
 * that opened it and flips side when it would go off screen. showingMenus holds one TransitionStep
 * per open popup in order, root first. Menus set before show() wait in pendingMenus until then.
 * Closing a menu closes the menus after it, and once the list is empty the presenter drops its
 * listeners, tells its callback and fires the dismiss listener. layoutDirection records which side
 * the next submenu should open on.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CascadingMenuPopup extends PopupMenuPresenter implements View.OnKeyListener, PopupWindow.OnDismissListener {
    public static final int itemLayoutRes = R.layout.abc_cascading_menu_item_layout;
    public View hostView;
    public boolean hasXOffset;
    public int xOffset;
    public int yOffset;
    public Selectable callback;
    public boolean forceShowIcon;
    public PopupWindow.OnDismissListener dismissListener;
    public ViewTreeObserver treeObserver;
    public boolean animateDismiss;
    public boolean hasYOffset;
    public final ArrayList pendingMenus = new ArrayList();
    public final ArrayList showingMenus = new ArrayList();
    public final LayoutListener globalLayoutListener = new LayoutListener(2, this);
    public final AttachStateListener attachStateListener = new AttachStateListener(1, this);
    public final TaggedWrapper touchListener = new TaggedWrapper(15, this);
    public int gravity = 0;
    public int absoluteGravity = 0;
    public final Context context;
    public View anchor;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final boolean overflowOnly;
    public boolean forceFocus;
    public int layoutDirection;
    public final int contentWidth;
    public final Handler handler;

    public CascadingMenuPopup(Context context, View view, int i, int i2, boolean z) {
        this.context = context;
        this.anchor = view;
        this.popupStyleAttr = i;
        this.popupStyleRes = i2;
        this.overflowOnly = z;
        this.forceFocus = false;
        // layoutDirection is 1 when the anchor is not right-to-left and 0 when it is; showMenu and
        // closeMenu keep this meaning.
        this.layoutDirection = view.getLayoutDirection() != 1 ? 1 : 0;
        Resources resources = context.getResources();
        // The width limit handed to measureContentWidth is half the screen width or the preference
        // dialog width, whichever is larger; on a 1080-pixel-wide screen that is at least 540.
        this.contentWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.handler = new Handler();
    }

    @Override
    public final void dismiss() {
        // The list is copied to an array and walked from the deepest menu back to the root, so the
        // loop stays stable if dismissing a popup changes showingMenus.
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        if (size > 0) {
            TransitionStep[] shownMenus = (TransitionStep[]) arrayList.toArray(new TransitionStep[size]);
            for (int i = size - 1; i >= 0; i--) {
                TransitionStep shownMenu = shownMenus[i];
                if (shownMenu.popup.popupWindow.isShowing()) {
                    shownMenu.popup.dismiss();
                }
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Finds the first shown menu whose popup is no longer showing and closes that menu;
        // nothing happens if every popup is still up.
        TransitionStep shownMenu;
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                shownMenu = null;
                break;
            }
            shownMenu = (TransitionStep) arrayList.get(i);
            if (!shownMenu.popup.popupWindow.isShowing()) {
                break;
            } else {
                i++;
            }
        }
        if (shownMenu != null) {
            shownMenu.menu.close(false);
        }
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only a key-up (action 1) of keycode 82, the Menu key, is consumed, and it dismisses the
        // whole chain.
        if (keyEvent.getAction() != 1 || i != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void show() {
        // A second call while the root popup is showing does nothing, so listeners are not
        // registered twice.
        if (isShowing()) {
            return;
        }
        ArrayList arrayList = this.pendingMenus;
        Iterator it = arrayList.iterator();
        // Queued menus are shown in the order they were added, and the queue is then cleared.
        while (it.hasNext()) {
            showMenu((Menu2) it.next());
        }
        arrayList.clear();
        View view = this.anchor;
        this.hostView = view;
        if (view != null) {
            // The global layout listener is added only when no observer is stored yet; closeMenu
            // clears treeObserver, which lets a later show() add it again.
            boolean z = this.treeObserver == null;
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            this.treeObserver = viewTreeObserver;
            if (z) {
                viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
            }
            this.hostView.addOnAttachStateChangeListener(this.attachStateListener);
        }
    }

    @Override
    public final boolean isShowing() {
        // The chain counts as showing only if a root entry exists and its popup window is showing.
        ArrayList arrayList = this.showingMenus;
        if (arrayList.size() <= 0) {
            return false;
        }
        return ((TransitionStep) arrayList.get(0)).popup.popupWindow.isShowing();
    }

    @Override
    public final void onPrepare(Menu2 menu) {
        // Each list adapter may be wrapped in a HeaderViewListAdapter because showMenu can add a
        // header row; the wrapped MenuAdapter is unwrapped before it is refreshed.
        Iterator it = this.showingMenus.iterator();
        while (it.hasNext()) {
            TransitionStep shownMenu = (TransitionStep) it.next();
            ListAdapter adapter = shownMenu.popup.listView.getAdapter();
            (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public final void closeMenu(Menu2 menu2, boolean z) {
        // Finds the menu's position in showingMenus; a menu this presenter is not showing is
        // ignored.
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu2 != ((TransitionStep) arrayList.get(i)).menu) {
                i++;
            } else {
                break;
            }
        }
        if (i < 0) {
            return;
        }
        int i2 = i + 1;
        // Closing the submenu directly after this one comes before this entry is removed.
        if (i2 < arrayList.size()) {
            ((TransitionStep) arrayList.get(i2)).menu.close(false);
        }
        TransitionStep shownMenu = (TransitionStep) arrayList.remove(i);
        shownMenu.menu.removeMenuPresenter(this);
        // With animateDismiss set, the exit transition and animation style are cleared before the
        // popup is dismissed.
        if (this.animateDismiss) {
            shownMenu.popup.popupWindow.setExitTransition(null);
            shownMenu.popup.popupWindow.setAnimationStyle(0);
        }
        shownMenu.popup.dismiss();
        // The next submenu direction comes from the deepest remaining menu, or from the anchor's
        // layout direction (same 1/0 mapping as the constructor) when none remain.
        int size2 = arrayList.size();
        if (size2 > 0) {
            this.layoutDirection = ((TransitionStep) arrayList.get(size2 - 1)).direction;
        } else {
            this.layoutDirection = this.anchor.getLayoutDirection() == 1 ? 0 : 1;
        }
        // While menus remain, only the z flag matters: if it is true, the root menu is closed as
        // well.
        if (size2 != 0) {
            if (z) {
                ((TransitionStep) arrayList.get(0)).menu.close(false);
                return;
            }
            return;
        }
        // Once the last menu is gone, the presenter reports menu2 to the callback and unregisters
        // its listeners. This expects show() to have set hostView and setOnDismissListener to have
        // been called.
        dismiss();
        Selectable selectable = this.callback;
        if (selectable != null) {
            selectable.setSelected(menu2, true);
        }
        ViewTreeObserver viewTreeObserver = this.treeObserver;
        if (viewTreeObserver != null) {
            if (viewTreeObserver.isAlive()) {
                this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            }
            this.treeObserver = null;
        }
        this.hostView.removeOnAttachStateChangeListener(this.attachStateListener);
        this.dismissListener.onDismiss();
    }

    @Override
    public final StateResetView getListView() {
        // Returns null when nothing is shown, otherwise the list view of the entry chosen by
        // getFromEnd(1, ...).
        ArrayList arrayList = this.showingMenus;
        if (arrayList.isEmpty()) {
            return null;
        }
        return ((TransitionStep) PathUtils.getFromEnd(1, arrayList)).popup.listView;
    }

    @Override
    public final boolean onSubMenuSelected(SceneItem subMenu) {
        // A submenu that is already open only gets focus moved to its list, and the method returns
        // true.
        Iterator it = this.showingMenus.iterator();
        while (it.hasNext()) {
            TransitionStep shownMenu = (TransitionStep) it.next();
            if (subMenu == shownMenu.menu) {
                shownMenu.popup.listView.requestFocus();
                return true;
            }
        }
        // A submenu with no visible items is not opened, and the method returns false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        setMenu(subMenu);
        Selectable selectable = this.callback;
        if (selectable != null) {
            selectable.isSelected(subMenu);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void setCallback(Selectable selectable) {
        this.callback = selectable;
    }

    @Override
    public final void setMenu(Menu2 menu2) {
        // The presenter registers with the menu first; the menu then opens at once as a cascade if
        // the chain is showing, or waits for show().
        menu2.addMenuPresenter(this, this.context);
        if (isShowing()) {
            showMenu(menu2);
        } else {
            this.pendingMenus.add(menu2);
        }
    }

    @Override
    public final void setAnchorView(View view) {
        // Setting the same anchor again skips recomputing absoluteGravity from the stored gravity
        // and the new anchor's direction.
        if (this.anchor != view) {
            this.anchor = view;
            this.absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setForceShowIcon(boolean z) {
        this.forceFocus = z;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        // The value is stored as gravity and resolved against the anchor's layout direction into
        // absoluteGravity, which showMenu uses as drop-down gravity.
        if (this.gravity != i) {
            this.gravity = i;
            this.absoluteGravity = Gravity.getAbsoluteGravity(i, this.anchor.getLayoutDirection());
        }
    }

    @Override
    public final void setVerticalOffset(int i) {
        // Stored as xOffset; showMenu applies it as the horizontal offset, but only to a menu that
        // is not anchored to a parent row.
        this.hasXOffset = true;
        this.xOffset = i;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void setOverlapAnchor(boolean z) {
        // Stored in forceShowIcon, which showMenu reads to decide whether the root menu gets a
        // header title row.
        this.forceShowIcon = z;
    }

    @Override
    public final void setDropDownGravity(int i) {
        this.hasYOffset = true;
        // Stored as yOffset; showMenu applies it as the vertical offset only for a menu with no
        // parent row.
        this.yOffset = i;
    }

    public final void showMenu(Menu2 menu2) {
        View view;
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        MenuAdapter menuAdapter = new MenuAdapter(menu2, inflater, this.overflowOnly, itemLayoutRes);
        // When nothing is showing and forceFocus is set, icons are forced on. When a chain is
        // already showing, icons follow whether menu2 has visible icons. Otherwise the adapter
        // keeps its default.
        if (isShowing() || !this.forceFocus) {
            if (isShowing()) {
                menuAdapter.forceShowIcon = PopupMenuPresenter.hasVisibleIcons(menu2);
            }
        } else {
            menuAdapter.forceShowIcon = true;
        }
        int menuWidth = PopupMenuPresenter.measureContentWidth(menuAdapter, context, this.contentWidth);
        MenuListPopup popup = new MenuListPopup(context, null, this.popupStyleAttr, this.popupStyleRes);
        popup.hoverListener = this.touchListener;
        popup.itemClickListener = this;
        popup.popupWindow.setOnDismissListener(this);
        popup.anchorView = this.anchor;
        popup.dropDownGravity = this.absoluteGravity;
        // The popup is modal and focusable. Input method mode 2 is PopupWindow's
        // INPUT_METHOD_NOT_NEEDED, so the keyboard is not shown for the menu.
        popup.modal = true;
        popup.popupWindow.setFocusable(true);
        popup.popupWindow.setInputMethodMode(2);
        popup.setAdapter(menuAdapter);
        popup.setContentWidth(menuWidth);
        popup.dropDownGravity = this.absoluteGravity;
        ArrayList arrayList = this.showingMenus;
        TransitionStep parent = null;
        // For a submenu, the code first finds the parent item whose submenu is menu2, then that
        // item's row view in the parent list.
        if (arrayList.size() > 0) {
            TransitionStep lastShown = (TransitionStep) PathUtils.getFromEnd(1, arrayList);
            Menu2 parentMenu = lastShown.menu;
            int size = parentMenu.items.size();
            android.view.MenuItem item = null;
            for (int i = 0; i < size; i++) {
                android.view.MenuItem candidate = parentMenu.getItem(i);
                if (candidate.hasSubMenu() && menu2 == candidate.getSubMenu()) {
                    item = candidate;
                    break;
                }
            }
            if (item == null) {
                view = null;
            } else {
                StateResetView parentList = lastShown.popup.listView;
                ListAdapter adapter = parentList.getAdapter();
                int headersCount;
                MenuAdapter parentAdapter;
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                    headersCount = headerViewListAdapter.getHeadersCount();
                    parentAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
                } else {
                    parentAdapter = (MenuAdapter) adapter;
                    headersCount = 0;
                }
                int count = parentAdapter.getCount();
                int i2 = 0;
                while (true) {
                    if (i2 >= count) {
                        i2 = -1;
                        break;
                    } else if (item != parentAdapter.getItem(i2)) {
                        i2++;
                    } else {
                        break;
                    }
                }
                view = null;
                if (i2 != -1) {
                    // Adapter index plus header count minus first visible position gives the child
                    // index; item 4 with 1 header and first visible 2 maps to child 3. Rows
                    // scrolled off screen give no anchor view.
                    int i3 = (i2 + headersCount) - parentList.getFirstVisiblePosition();
                    if (i3 >= 0 && i3 < parentList.getChildCount()) {
                        view = parentList.getChildAt(i3);
                    }
                }
            }
            parent = lastShown;
        } else {
            view = null;
        }
        if (view != null) {
            popup.popupWindow.setTouchModal(false);
            popup.popupWindow.setEnterTransition(null);
            View parentListView = ((TransitionStep) arrayList.get(arrayList.size() - 1)).popup.listView;
            int[] iArr = new int[2];
            parentListView.getLocationOnScreen(iArr);
            Rect rect = new Rect();
            this.hostView.getWindowVisibleDisplayFrame(rect);
            int width = iArr[0];
            // Keep the current direction while the submenu fits on screen, otherwise flip it.
            int nextDirection;
            // When opening rightward, a parent at x 600 and 300 wide with a 400-wide menu needs
            // 1300; on a frame ending at 1080 it flips left (0). When opening leftward, it stays
            // left while x minus menuWidth is not negative, and otherwise flips right.
            if (this.layoutDirection == 1) {
                nextDirection = parentListView.getWidth() + width + menuWidth > rect.right ? 0 : 1;
            } else {
                nextDirection = (width - menuWidth) >= 0 ? 0 : 1;
            }
            boolean z = nextDirection == 1;
            this.layoutDirection = nextDirection;
            popup.anchorView = view;
            // With right gravity, the offset stays menuWidth when going right and becomes minus
            // the row width when going left. Otherwise it is the row width when going right and
            // minus menuWidth when going left.
            if ((this.absoluteGravity & 5) == 5) {
                if (!z) {
                    menuWidth = 0 - view.getWidth();
                }
            } else if (z) {
                menuWidth = view.getWidth();
            } else {
                menuWidth = 0 - menuWidth;
            }
            popup.horizontalOffset = menuWidth;
            // The submenu overlaps its anchor row and has zero vertical offset, so it lines up
            // with the row that opened it.
            popup.overlapAnchorSet = true;
            popup.overlapAnchor = true;
            popup.setVerticalOffset(0);
        } else {
            if (this.hasXOffset) {
                popup.horizontalOffset = this.xOffset;
            }
            if (this.hasYOffset) {
                popup.setVerticalOffset(this.yOffset);
            }
            Rect rect2 = this.bounds;
            // The root menu gets a copy of bounds as epicenter, so later changes to bounds do not
            // affect this popup.
            popup.epicenterBounds = rect2 != null ? new Rect(rect2) : null;
        }
        // The entry is added before show(), and it records the direction in effect for this menu,
        // which closeMenu restores later.
        arrayList.add(new TransitionStep(menu2, popup, this.layoutDirection));
        popup.show();
        StateResetView listView = popup.listView;
        listView.setOnKeyListener(this);
        // The header row is added only to the root menu, and only when forceShowIcon is set and
        // the menu has a title. show() is called again after adding it.
        if (parent == null && this.forceShowIcon && menu2.headerTitle != null) {
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            frameLayout.setEnabled(false);
            CharSequence charSequence = menu2.headerTitle;
            textView.setText(charSequence);
            listView.addHeaderView(frameLayout, null, false);
            popup.show();
        }
    }
}
