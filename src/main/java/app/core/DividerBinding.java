/*
 * Holds one root view, given at construction and returned unchanged by getRoot.
 */
package app.core;

import android.view.View;

/** PlayerListener of the divider line above a bottom bar: just its root view. */
public final class DividerBinding {
    public final View root;

    public DividerBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
