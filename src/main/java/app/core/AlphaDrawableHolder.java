/*
 * progress starts at 0f and is written by the animator; nothing here clamps it or changes the
 * drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A drawable faded by an animator: the drawable and the fade progress (0..1) last applied. */
public final class AlphaDrawableHolder {
    public final Drawable view;
    public float progress;

    public AlphaDrawableHolder(Drawable view) {
        this.view = view;
    }
}
