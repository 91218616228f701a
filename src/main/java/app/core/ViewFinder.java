/*
 * Two ways of finding views: subclasses provide the container's own lookup and whether it has a
 * view, while the static helpers search the children of a given root.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds views: the host-side lookup a fragment container offers, and the binding helpers. */
public abstract class ViewFinder {
    public abstract View findViewById(int id);

    /**
     * Lets callers check that the container has a view before they call findViewById.
     */
    public abstract boolean hasView();

    /** The view with the given id among root's descendants (root itself excluded), or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * find, findView and findOptionalView behave exactly like findChildViewById; none of them
     * throws for a missing id, they return null.
     */
    public static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findOptionalView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
