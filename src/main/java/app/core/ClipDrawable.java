/*
 * Draws a wrapped shape while cutting a rectangle out of it, where the rectangle lives in
 * ClipState. setClipBounds edits that rectangle and requests a redraw, and mutate swaps in a new
 * ClipState built from the current one.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipDrawable extends DrawableWrapperBase {
    public static final int DEFAULT_FLAGS = 0;
    public ClipState state;

    public ClipDrawable(ClipState clipState) {
        super(clipState);
        this.state = clipState;
    }

    @Override
    public final Drawable mutate() {
        this.state = new ClipState(this.state);
        return this;
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // Leaves the clip bounds area undrawn
        if (!this.state.clipBounds.isEmpty()) {
            // save and restore bracket clipOutRect so the cut-out does not stay on the canvas for
            // whatever is drawn next.
            canvas.save();
            canvas.clipOutRect(this.state.clipBounds);
            super.drawShape(canvas);
            canvas.restore();
            return;
        }
        // An empty rectangle means no cut-out, so the shape is drawn whole.
        super.drawShape(canvas);
    }

    public final void setClipBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.state.clipBounds;
        // Only an actual change calls invalidateSelf, so repeated identical bounds cause no
        // redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
