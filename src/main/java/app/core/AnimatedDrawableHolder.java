/*
 * Pairs a kind with an AnimatedImageDrawable, a platform type from API 28. Holding the drawable
 * here neither starts nor stops its animation.
 */
package app.core;

import android.graphics.drawable.AnimatedImageDrawable;

/** A decoded animated image (GIF/WebP) held as a resource. */
public final class AnimatedDrawableHolder {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableHolder(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
