/*
 * dpToPx multiplies dp by the display density through TypedValue; for example, 8 dp at density 2.0
 * gives 16.0 pixels, with no rounding.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels for the context's display. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
