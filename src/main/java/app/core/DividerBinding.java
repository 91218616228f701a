package app.core;

import android.view.View;

/** Binding of the divider line above a bottom bar: just its root view. */
public final class DividerBinding {
    public final View root;

    public DividerBinding(View root) {
        this.root = root;
    }
}
