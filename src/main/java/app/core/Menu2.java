/*
 * Keeps items and presenters in plain lists, and presenter tracks a primary one: the first added
 * or, after its removal, the earliest one still present, or null. Key shortcuts lead into
 * performItemAction, so a shortcut acts exactly like choosing the item.
 */
package app.core;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * A menu model: its items, header title and the presenters that show it. Performing an item starts its intent
 * and closes the menu; presenters are told when the menu is prepared or closed.
 */
public class Menu2 {
    public final Context context;
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public final ArrayList<MenuPresenter> presenters = new ArrayList<>();
    public CharSequence headerTitle;
    public boolean visible;
    public MenuPresenter presenter;

    public Menu2(Context context) {
        this.context = context;
    }

    public MenuItem getItem(int index) {
        return items.get(index);
    }

    public void addMenuPresenter(MenuPresenter menuPresenter, Context presenterContext) {
        presenters.add(menuPresenter);
        if (presenter == null) {
            presenter = menuPresenter;
        }
    }

    public void removeMenuPresenter(MenuPresenter menuPresenter) {
        presenters.remove(menuPresenter);
        if (presenter == menuPresenter) {
            // Falls back to the earliest remaining presenter in add order, or null when none
            // remain.
            presenter = presenters.isEmpty() ? null : presenters.get(0);
        }
    }

    /** True when at least one item is visible. */
    public boolean hasVisibleItems() {
        for (MenuItem item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** Tells the presenters the items changed. */
    public void update(boolean structureChanged) {
        // Iterating over a copy lets a presenter add or remove presenters from inside onPrepare
        // without a ConcurrentModificationException.
        for (MenuPresenter p : new ArrayList<>(presenters)) {
            p.onPrepare(this);
        }
    }

    public void close(boolean allMenusAreClosing) {
        for (MenuPresenter p : new ArrayList<>(presenters)) {
            p.closeMenu(this, allMenusAreClosing);
        }
    }

    /** Performs an enabled item: starts its intent, then closes the menu unless flag 4 keeps it open. */
    public boolean performItemAction(MenuItem item, MenuPresenter from, int flags) {
        // A null or disabled item reports false, so nothing starts and the menu stays open.
        if (item == null || !item.isEnabled()) {
            return false;
        }
        if (item.getIntent() != null) {
            context.startActivity(item.getIntent());
        }
        // Always closes as if all menus are closing. For example, flags 5 has bit 4 set and keeps
        // the menu open, while flags 1 closes it.
        if ((flags & 4) == 0) {
            close(true);
        }
        return true;
    }

    /** Performs the item whose shortcut matches the key, if any. */
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        char key = (char) event.getUnicodeChar();
        // Keys with no Unicode character, such as arrow keys, give 0 and match no item.
        if (key == 0) {
            return false;
        }
        for (MenuItem item : items) {
            // The key is lowercased for the alphabetic match, so A matches a shortcut a, while
            // numeric matches compare the raw character. The first matching item in list order
            // wins.
            if (item.getAlphabeticShortcut() == Character.toLowerCase(key) || item.getNumericShortcut() == key) {
                return performItemAction(item, null, flags);
            }
        }
        return false;
    }
}
