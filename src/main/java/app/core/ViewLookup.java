/*
 * Static aliases of ViewBindings.findChildViewById, used by PlayerListener.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** PlayerListener lookups: the view with the given id among root's descendants, or null. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * Same lookup as findChildViewById; it returns null rather than throwing when the id is
     * absent.
     */
    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
