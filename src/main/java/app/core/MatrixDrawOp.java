/*
 * Base for one drawing step that paints through a matrix, a ShadowPainter, an int and a Canvas.
 * Each instance owns its own Matrix, while IDENTITY is a single shared instance.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawOp {
    public static final Matrix IDENTITY = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas);
}
