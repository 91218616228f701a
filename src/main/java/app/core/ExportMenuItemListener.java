/*
 * Handles clicks from the export list's popup menu by item id. Only id 1 is consumed, by running
 * FileActionHandler kind 2 with true. Any other id returns false, so PopupMenu treats it as not
 * handled here.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/** The export list's "import audio" menu: item 1 leaves selection mode and opens the file selector. */
public final class ExportMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ExportFragment fragment;

    public ExportMenuItemListener(ExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != 1) {
            return false;
        }
        new FileActionHandler(fragment, 2).invoke(Boolean.TRUE);
        return true;
    }
}
