/*
 * Shows a menu as one dropdown list anchored to a view, acting as the menu's presenter and as the
 * popup's dismiss and key listener. The constructor builds the adapter and popup and registers
 * with the menu. show() hooks listeners onto the anchor, measures the content width once and
 * displays the list. Dismissal goes through onDismiss, which closes the menu and removes those
 * listeners. Choosing a submenu opens a separate MenuView that takes over this popup's dismiss
 * listener. After one dismissal the instance cannot be shown again.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.R;

/**
 * 标准菜单弹窗
 */
public final class StandardMenuPopup extends PopupMenuPresenter implements PopupWindow.OnDismissListener, View.OnKeyListener {
    public static final int itemLayout = R.layout.abc_popup_menu_item_layout;
    public final AttachStateListener attachListener = new AttachStateListener(5, this);
    public Selectable callback;
    /**
     * This flag caches contentWidth across shows; onPrepare clears it so the next show measures
     * again.
     */
    public boolean contentWidthMeasured;
    public int contentWidth;
    public View anchorView;
    public int gravity = 0;
    /**
     * Set by onDismiss and never cleared, so once it is true isShowing reports false and show
     * throws.
     */
    public boolean dismissed;
    public final Menu2 menu;
    public final boolean overflowOnly;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowTitle;
    public final Context context;
    public final MenuAdapter adapter;
    public final int xOffset;
    public final int yOffset;
    /**
     * Anchor requested through the constructor or setAnchorView; show copies it into anchorView,
     * which is the anchor actually in use.
     */
    public View pendingAnchor;
    /**
     * Observer that the layout listener was added to, kept so removal targets that same observer;
     * null means no listener is registered.
     */
    public ViewTreeObserver treeObserver;
    public final MenuListPopup popupWindow;
    public final LayoutListener layoutChangeListener = new LayoutListener(3, this);
    public final int dropDownWidth;

    public StandardMenuPopup(int xOffset, int yOffset, Menu2 menu, Context context, View anchor, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.adapter = new MenuAdapter(menu, inflater, overflowOnly, itemLayout);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        Resources resources = context.getResources();
        // The widest allowed measurement is half the screen width or the preference-dialog width,
        // whichever is larger: a 1080 px screen with a 580 px dimension gives 580.
        this.dropDownWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.pendingAnchor = anchor;
        this.popupWindow = new MenuListPopup(context, null, xOffset, yOffset);
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        this.dismissed = true;
        this.menu.close(true);
        ViewTreeObserver viewTreeObserver = this.treeObserver;
        if (viewTreeObserver != null) {
            // A dead observer cannot have listeners removed, so a fresh one is fetched from the
            // anchor before removing.
            if (!viewTreeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.layoutChangeListener);
            this.treeObserver = null;
        }
        // This relies on show having run, because anchorView is only assigned there.
        this.anchorView.removeOnAttachStateChangeListener(this.attachListener);
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 1 is ACTION_UP and key code 82 is KEYCODE_MENU, so releasing the menu key closes
        // the popup and consumes the event.
        if (keyEvent.getAction() == 1 && keyCode == 82) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void show() {
        if (!isShowing()) {
            // Calling show while already showing does nothing, but a dismissed instance or a null
            // anchor throws.
            if (!this.dismissed && this.pendingAnchor != null) {
                View anchor = this.pendingAnchor;
                this.anchorView = anchor;
                MenuListPopup popup = this.popupWindow;

                // Hook for dismiss
                popup.popupWindow.setOnDismissListener(this);
                popup.itemClickListener = this;

                popup.modal = true;
                popup.popupWindow.setFocusable(true);

                // The layout listener is added only when none is registered, which avoids
                // duplicates; the observer reference is refreshed either way.
                boolean addLayoutListener = this.treeObserver == null;
                this.treeObserver = this.anchorView.getViewTreeObserver();
                if (addLayoutListener) {
                    this.treeObserver.addOnGlobalLayoutListener(this.layoutChangeListener);
                }
                this.anchorView.addOnAttachStateChangeListener(this.attachListener);

                popup.anchorView = anchor;
                popup.dropDownGravity = this.gravity;

                if (!this.contentWidthMeasured) {
                    this.contentWidth = PopupMenuPresenter.measureContentWidth(this.adapter, this.context, this.dropDownWidth);
                    this.contentWidthMeasured = true;
                }
                popup.setContentWidth(this.contentWidth);
                // Input method mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
                popup.popupWindow.setInputMethodMode(2);

                // The bounds are copied, so later changes to the presenter's rectangle do not move
                // this popup's epicenter.
                if (this.bounds != null) {
                    popup.epicenterBounds = new Rect(this.bounds);
                } else {
                    popup.epicenterBounds = null;
                }

                // The list view is read from the popup only after this first show. The header is
                // added before setAdapter, as ListView requires, and the second show follows the
                // adapter change.
                popup.show();

                StateResetView listView = popup.listView;
                listView.setOnKeyListener(this);

                if (this.forceShowTitle && this.menu.headerTitle != null) {
                    LayoutInflater inflater = LayoutInflater.from(this.context);
                    FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
                    TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
                    if (textView != null) {
                        textView.setText(this.menu.headerTitle);
                    }
                    // The header is disabled and added as not selectable, so it takes no item
                    // clicks.
                    frameLayout.setEnabled(false);
                    listView.addHeaderView(frameLayout, null, false);
                }

                popup.setAdapter(this.adapter);
                popup.show();
            } else {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
        }
    }

    @Override
    public final boolean isShowing() {
        return !this.dismissed && popupWindow.popupWindow.isShowing();
    }

    @Override
    public final void onPrepare(Menu2 changedMenu) {
        // The menu was re-prepared, so the width is measured again on the next show and the list
        // rows are refreshed now.
        this.contentWidthMeasured = false;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void closeMenu(Menu2 closedMenu, boolean closeAll) {
        // Only this popup's own menu is handled; the menu and the closeAll flag are passed on to
        // the callback's setSelected.
        if (closedMenu == this.menu) {
            dismiss();
            Selectable selectable = this.callback;
            if (selectable != null) {
                selectable.setSelected(closedMenu, closeAll);
            }
        }
    }

    @Override
    public final StateResetView getListView() {
        return popupWindow.listView;
    }

    @Override
    public final boolean onSubMenuSelected(SceneItem subMenuBuilder) {
        // A submenu with no visible items is not opened, and false is returned.
        if (subMenuBuilder.hasVisibleItems()) {
            View view = this.anchorView;
            Context context = this.context;
            MenuView subMenuPopup = new MenuView(context, subMenuBuilder, view);
            // The submenu popup shares this popup's callback and forces icons if any item has one,
            // and both are passed to its presenter when one exists.
            Selectable subCallback = subMenuPopup.callback = this.callback;
            MenuPresenter presenter = subMenuPopup.popup;
            if (presenter != null) {
                presenter.setCallback(subCallback);
            }

            boolean forceShowIcon = subMenuPopup.forceShowIcon = PopupMenuPresenter.hasVisibleIcons(subMenuBuilder);
            PopupMenuPresenter menuPresenter = subMenuPopup.popup;
            if (menuPresenter != null) {
                menuPresenter.setForceShowIcon(forceShowIcon);
            }

            // The dismiss listener moves to the submenu and is cleared here, so this popup's later
            // onDismiss does not call it.
            subMenuPopup.onDismissListener = this.dismissListener;
            this.dismissListener = null;
            this.menu.close(false);

            MenuListPopup menuPopupWindow = this.popupWindow;
            int horizontalOffset = menuPopupWindow.horizontalOffset;
            int verticalOffset = menuPopupWindow.verticalOffset;
            // Mask 7 keeps the horizontal gravity, and 5 is RIGHT, so the submenu shifts by the
            // anchor width: an offset of 0 with a 200 px anchor becomes 200.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.pendingAnchor.getLayoutDirection()) & 7) == 5) {
                horizontalOffset += this.pendingAnchor.getWidth();
            }
            if (!subMenuPopup.isShowing()) {
                // A submenu popup with no window cannot be shown, so the selection fails.
                if (subMenuPopup.window == null) {
                    return false;
                }
                subMenuPopup.show(horizontalOffset, verticalOffset, true, true);
            }
            Selectable selectable = this.callback;
            if (selectable != null) {
                selectable.isSelected(subMenuBuilder);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void setCallback(Selectable cb) {
        this.callback = cb;
    }

    @Override
    public final void setMenu(Menu2 menu) {
    }

    @Override
    public final void setAnchorView(View view) {
        this.pendingAnchor = view;
    }

    @Override
    public final void setForceShowIcon(boolean force) {
        this.adapter.forceShowIcon = force;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.gravity = offset;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        this.popupWindow.horizontalOffset = offset;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final void setOverlapAnchor(boolean overlap) {
        this.forceShowTitle = overlap;
    }

    @Override
    public final void setDropDownGravity(int gravity) {
        this.popupWindow.setVerticalOffset(gravity);
    }
}
