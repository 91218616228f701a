/*
 * Wraps a context in a theme overlay when the styled attributes name one. It reads
 * materialThemeOverlay, skips wrapping when the context already carries that same overlay, and
 * then layers the view's theme attribute on top. When no overlay is set, or it is already applied,
 * the original context comes back.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlayUtils {
    public static final int[] overlayAttrs = {AttrIds.materialThemeOverlay};
    public static final int[] themeAttrs = {android.R.attr.theme, AttrIds.theme};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // Recycled right after the id is read, since the TypedArray must not be used after
        // recycle.
        obtainStyledAttributes.recycle();
        boolean z = context instanceof ThemeOverlayContext;
        // Matching an existing overlay id avoids wrapping the same overlay twice when views nest.
        if (z && ((ThemeOverlayContext) context).themeResId == resourceId) {
            z = true;
        } else {
            z = false;
        }
        if (resourceId != 0 && !z) {
            ThemeOverlayContext themeOverlayContext = new ThemeOverlayContext(context, resourceId);
            // Theme attributes are read from the original context, not from the new wrapper.
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
            final int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
            int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            // android:theme wins over app:theme when both are set
            if (resourceId2 != 0) {
                resourceId3 = resourceId2;
            }
            if (resourceId3 != 0) {
                // applyStyle with force true lets the view's own theme override values set by the
                // overlay.
                themeOverlayContext.getTheme().applyStyle(resourceId3, true);
            }
            return themeOverlayContext;
        }
        return context;
    }
}
