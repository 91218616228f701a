/*
 * Pairs a drawable with a flag saying whether it should be drawn circular, and gives the pair
 * value equality: two holders match when their drawables compare equal through Intrinsics.areEqual
 * and their flags are the same.
 */
package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableHolder {
    public final Drawable drawable;
    public final boolean circular;

    public DrawableHolder(BitmapDrawable drawable, boolean circular) {
        this.drawable = drawable;
        this.circular = circular;
    }

    @Override
    public final boolean equals(Object other) {
        // result stays true and is returned only when both the drawable and the flag match; every
        // other path ends in false.
        boolean result = true;
        if (this != other) {
            if (other instanceof DrawableHolder) {
                DrawableHolder that = (DrawableHolder) other;
                Drawable otherDrawable = that.drawable;
                if (Intrinsics.areEqual(drawable, otherDrawable)) {
                    if (circular == that.circular) {
                        return result;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same two fields equals compares, so equal holders always produce equal hash
        // codes.
        int h = drawable.hashCode() * 31;
        return Boolean.hashCode(circular) + h;
    }
}
