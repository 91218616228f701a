/*
 * getRoot climbs the parent chain while the parent is itself a SceneItem and returns the first
 * parent that is not one. Example: a submenu of a submenu of menu M returns M.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

/** A submenu: a menu opened from an item of its parent menu (progressUpdater); its root is the parent's root. */
public class SceneItem extends Menu2 {
    public final Menu2 progressUpdater;
    public final MenuItem item;

    public SceneItem(Context context, Menu2 parent, MenuItem item) {
        super(context);
        this.progressUpdater = parent;
        this.item = item;
    }

    public Menu2 getRoot() {
        return progressUpdater instanceof SceneItem ? ((SceneItem) progressUpdater).getRoot() : progressUpdater;
    }
}
