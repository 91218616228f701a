/*
 * The state's shape drawable does all the painting. Every call is forwarded to it and skipped when
 * it is null, so alpha and the color filter are not kept here if there is no shape. Both
 * onBoundsChange and drawShape set the shape's bounds, so it stays sized to this drawable.
 * getOpacity always reports TRANSLUCENT, whatever the shape's alpha.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable that paints the shape drawable of its state over its bounds; subclasses change drawShape. */
public class DrawableWrapperBase extends Drawable {
    private ClipState baseState;

    public DrawableWrapperBase(ClipState state) {
        this.baseState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        Drawable shape = baseState.shape;
        if (shape != null) {
            // Setting the bounds again before drawing keeps the shape matched even if its bounds
            // were changed elsewhere.
            shape.setBounds(getBounds());
            shape.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // super runs first so that getBounds() already returns the new rectangle.
        super.onBoundsChange(bounds);
        if (baseState.shape != null) {
            baseState.shape.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (baseState.shape != null) {
            baseState.shape.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (baseState.shape != null) {
            baseState.shape.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
