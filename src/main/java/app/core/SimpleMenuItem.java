/*
 * Passes group 0, id android.R.id.home, category 0 and order 0 to ActionMenuItem, so only its id
 * and title set it apart.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/** The menu item a toolbar's navigation button reports as selected: id android.R.id.home with the toolbar title. */
public final class SimpleMenuItem extends ActionMenuItem {
    public SimpleMenuItem(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
