/*
 * Mutable drawing state for a progress ring: arc geometry, angles, progress, arrow settings, a
 * color palette with the current color, and three preconfigured paints.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ProgressRingState {
    public boolean arrowEnabled;
    public int arrowHeight;
    public float arrowScale;
    public int arrowWidth;
    public int colorIndex;
    /**
     * Defaults give a 5-pixel stroke, full opacity, scale 1 and no rotation or progress.
     */
    public float strokeWidth = 5.0f;
    public float sweepAngle;
    public int[] colors;
    public int currentColor;
    public float startAngle = 0.0f;
    public float rotation = 0.0f;
    public float offset;
    public float progress = 0.0f;
    public float scale = 1.0f;
    public int alpha = 255;
    public float radius;
    public final RectF arcBounds = new RectF();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    /**
     * Color 0 is fully transparent.
     */
    public final Paint clearPaint = new Paint();
    public Path arrowPath;

    public ProgressRingState() {
        // Square caps extend the stroke past the arc ends by half its width.
        this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.clearPaint.setColor(0);
    }

    /**
     * colors must be set and the index in range, or this throws NullPointerException or
     * ArrayIndexOutOfBoundsException.
     */
    public final void setColorIndex(int i) {
        this.colorIndex = i;
        this.currentColor = this.colors[i];
    }
}
