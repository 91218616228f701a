/*
 * Thin wrappers over ViewCompat and resources. Three entry points each just request a new inset
 * dispatch, and one reads the layout direction.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

/** Small view helpers: inset requests and layout direction. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    /** Asks for insets once the freshly inflated root is attached to its window. */
    public static void attach(View root) {
        ViewCompat.requestApplyInsets(root);
    }

    public static void bindRoot(View root) {
        ViewCompat.requestApplyInsets(root);
    }

    public static boolean isLayoutRtl(Context context) {
        // Reads the direction from the context's configuration and not from a view, so no view has
        // to be laid out first.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
