/*
 * Mutable holder pairing a View with four edges and x and y offsets.
 */
package app.core;

import android.view.View;

public final class ViewBounds {
    public int bottom;
    public int left;
    public int offsetX;
    public int offsetY;
    public int right;
    public int top;
    public View view;
}
