/*
 * The copy constructor shares the shape drawable but gives the copy its own RectF, so changing one
 * state's clip bounds never moves the other's.
 */
package app.core;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Shared state of a clipping shape drawable: the drawable painted as the shape and the area left undrawn (clipBounds). */
public class ClipState {
    public final Drawable shape;
    public final RectF clipBounds;

    public ClipState(Drawable shape) {
        this.shape = shape;
        this.clipBounds = new RectF();
    }

    /** A copy with its own clip bounds (for mutate). */
    public ClipState(ClipState other) {
        this.shape = other.shape;
        this.clipBounds = new RectF(other.clipBounds);
    }
}
