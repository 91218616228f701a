/*
 * Wraps a PopupMenu to show it and keeps a showing flag that show sets and the popup's dismissal
 * clears.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/** Shows a {@link PopupMenuBuilder}'s popup at its anchor and tracks whether it is showing. */
public final class PopupHelper {
    public final PopupMenu popup;
    public final View anchor;
    private boolean showing;

    public PopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
        // This replaces any dismiss listener already set on popup; without it, showing would stay
        // true after the menu closes.
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the popup at the anchor; the offsets and title flag of the menu helper are not used here. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }
}
