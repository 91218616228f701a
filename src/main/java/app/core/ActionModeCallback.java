/*
 * Callback interface for an action mode's life: create, prepare, item click and destroy, plus
 * default methods under other names.
 */
package app.core;

import android.view.Menu;
import android.view.MenuItem;

/** Callbacks of an action mode; onPrepareMenu, onMenuItemClicked and onFinished are the same events under the mode's names. */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeBase mode, Menu menu);

    boolean onPrepareActionMode(ActionModeBase mode, Menu2 menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);

    /**
     * Overriding onPrepareActionMode changes the result for both names. Overriding only this
     * default changes what callers of onPrepareMenu get, but not callers of onPrepareActionMode;
     * the same holds for the other two pairs.
     */
    default boolean onPrepareMenu(ActionModeBase mode, Menu2 menu) {
        return onPrepareActionMode(mode, menu);
    }

    default boolean onMenuItemClicked(ActionModeBase mode, MenuItem item) {
        return onActionItemClicked(mode, item);
    }

    default void onFinished(ActionModeBase mode) {
        onDestroyActionMode(mode);
    }
}
