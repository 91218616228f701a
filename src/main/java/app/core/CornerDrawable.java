/*
 * Adds one public mutable radius field to Drawable, starting at 0; subclasses do the drawing.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A drawable with rounded corners whose radius an animation can change (then invalidateSelf). */
public abstract class CornerDrawable extends Drawable {
    public float radius;
}
