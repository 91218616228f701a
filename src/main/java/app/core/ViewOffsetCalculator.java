/*
 * Maps points from a view's local coordinates into its window's coordinates. It first takes the
 * view-to-screen matrix, then shifts it by the difference between the top view's window and screen
 * locations. The matrix and the location array are reused on every call.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewOffsetCalculator {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    public void mapPointsToWindow(View view, float[] points) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        // Climbs to the topmost ancestor that is still a View.
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int i = location[0];
        int i2 = location[1];
        view.getLocationInWindow(location);
        // For example, a top view at screen (0,100) and window (0,0) gives a shift of (0,-100),
        // which turns screen points into window points.
        matrix.postTranslate(location[0] - i, location[1] - i2);
        MatrixUtil.mapPoints(points, matrix);
    }
}
