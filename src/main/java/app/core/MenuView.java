/*
 * Wraps a CascadingMenuPopup that is built lazily. The constructor only stores the context, the
 * menu and the anchor, and the caller sets the public fields. The first show builds the popup from
 * those fields, and later shows reuse the same popup, re-anchoring it each time.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** Shows a menu as a popup against an anchor view ({@code window}); the popup is made on first show. */
public class MenuView {
    public final Context context;
    public final Menu2 menu;
    public View window;
    public CascadingMenuPopup popup;
    /** Handed to the popup when it is made on first show. */
    public Selectable callback;
    public boolean forceShowIcon;
    public PopupWindow.OnDismissListener onDismissListener;

    public MenuView(Context context, Menu2 menu, View anchor) {
        this.context = context;
        this.menu = menu;
        this.window = anchor;
    }

    public boolean isShowing() {
        // False before the first show, because the popup does not exist yet.
        return popup != null && popup.isShowing();
    }

    /** Shows the popup, offset by (x, y) from the anchor when useOffsets is set. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // callback, forceShowIcon and onDismissListener are read only here, so setting them after
        // the first show never reaches the popup.
        if (popup == null) {
            popup = new CascadingMenuPopup(context, window, 0, 0, true);
            popup.setMenu(menu);
            popup.setCallback(callback);
            popup.setForceShowIcon(forceShowIcon);
            popup.setOnDismissListener(onDismissListener);
        }
        // Runs on every show, so a new window value takes effect the next time the popup is shown.
        popup.setAnchorView(window);
        // When useOffsets is false, x and y are ignored and the offsets are left untouched.
        if (useOffsets) {
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
        }
        popup.show();
    }
}
