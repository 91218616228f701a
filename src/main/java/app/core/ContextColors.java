/*
 * Resolves a color resource to an ARGB int through ContextCompat, which picks the theme-aware
 * platform call where one exists.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color resource resolved for the context's theme. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int get(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
