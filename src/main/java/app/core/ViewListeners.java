/*
 * Static helper with no state; it forwards to ViewCompat, so the same code works on every API
 * level the compat library supports.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Sets a view's window-insets listener (compat). */
public final class ViewListeners {
    private ViewListeners() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // Replaces any listener the view had; passing null removes it.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
