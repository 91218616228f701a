/*
 * Base type for a screen item that carries its bounding rectangle.
 */
package app.core;

import android.graphics.Rect;

/** Something found on screen together with its bounds. */
public class BoundedItem {
    public final Rect bounds;

    public BoundedItem(Rect bounds) {
        this.bounds = bounds;
    }
}
