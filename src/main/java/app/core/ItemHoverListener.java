/*
 * A pair of callbacks; each call names the menu and the item under the pointer.
 */
package app.core;

import android.view.MenuItem;

/**
 * Told when the pointer enters a menu item (schedule the submenu transition) and when it leaves (cancel it).
 */
public interface ItemHoverListener {
    void scheduleTransition(Menu2 menu, MenuItem entry);

    void cancelTransition(Menu2 menu, MenuItem entry);
}
