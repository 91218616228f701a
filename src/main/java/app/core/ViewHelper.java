/*
 * Static helpers over the compat view API. animate also records each animator it creates in a weak
 * per-view map.
 */
package app.core;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View compat helpers: insets request, property animation and accessibility delegate. */
public final class ViewHelper {
    /** Animations started through animate, per view. */
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    private ViewHelper() {
    }

    public static void update(View view) {
        // Asks for the window insets to be dispatched again.
        ViewCompat.requestApplyInsets(view);
    }

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = new ViewAnimator(view);
        // A later call replaces the animator stored for the same view; weak keys let an entry go
        // once its view is collected.
        animators.put(view, animator);
        return animator;
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
