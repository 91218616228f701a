/*
 * Contract between a menu and its presenters in which every method has a default, so an
 * implementer overrides only the steps it needs. The void steps do nothing, and the boolean
 * queries answer false, meaning the presenter did not handle the request.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

/** Presents a menu and is told when it is prepared or closed; each step does nothing unless implemented. */
public interface MenuPresenter {
    default void onPrepare(Menu2 menu) {
    }

    default void close(Menu2 menu) {
    }

    default void closeMenu(Menu2 menu, boolean allMenusAreClosing) {
    }

    /**
     * The default drops the callback, so a presenter that must report selections has to override
     * this.
     */
    default void setCallback(Selectable callback) {
    }

    /** Whether this presenter lays out action items; popups have none. */
    default boolean flagActionItems() {
        return false;
    }

    /** A submenu of the menu was chosen; true when this presenter opened it. */
    default boolean onSubMenuSelected(SceneItem subMenu) {
        return false;
    }

    /** Called with the menu this presenter is added to. */
    default void initMenu(Context context, Menu2 menu) {
    }

    /** Expands the action view of item; true when this presenter did. */
    default boolean expandItemActionView(MenuItem item) {
        return false;
    }

    /** Collapses the action view of item; true when this presenter did. */
    default boolean collapseItemActionView(MenuItem item) {
        return false;
    }
}
