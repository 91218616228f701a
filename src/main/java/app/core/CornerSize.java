/*
 * A single-method interface that can be implemented as a lambda.
 */
package app.core;

import android.graphics.RectF;

/** Size of a shape's corner for the given bounds. */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
