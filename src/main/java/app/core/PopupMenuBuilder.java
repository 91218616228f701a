/*
 * Creates the PopupMenu and its helper together and routes item clicks to the listener field.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/** A popup menu anchored to a view: fill menu, set listener, then show it through helper. */
public final class PopupMenuBuilder {
    public final PopupMenu popup;
    public final Menu menu;
    public final PopupHelper helper;
    public PopupMenu.OnMenuItemClickListener listener;

    public PopupMenuBuilder(Context context, View anchor) {
        this.popup = new PopupMenu(context, anchor);
        this.menu = popup.getMenu();
        this.helper = new PopupHelper(popup, anchor);
        // listener is read at click time, so it may be set after construction; while it is null a
        // click returns false and is not consumed.
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
    }
}
