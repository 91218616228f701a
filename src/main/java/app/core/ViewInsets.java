/*
 * Static helper with no state; it forwards to ViewCompat.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for a new dispatch of window insets to a view (compat). */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void requestApply(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
