/*
 * Static helpers that load an IconCompat as a Drawable and give a drawable its own mutable state
 * before it is changed.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.IconCompat;

/** Loads an icon as a drawable that can be tinted and sized without affecting other users. */
public final class IconHelper {
    private IconHelper() {
    }

    public static Drawable load(IconCompat icon, Context context) {
        return icon.loadDrawable(context);
    }

    public static Drawable prepare(Drawable drawable, Context context) {
        // mutate() keeps later tint or bounds changes on this drawable, so other drawables loaded
        // from the same resource are not changed.
        return drawable.mutate();
    }
}
