/*
 * Lets a caller walk up the tree through getParent and ask a node for a child's bounds, clipped or
 * not.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
/** Coordinates of a laid-out node: its parent's coordinates, its packed size, and child bounds within it. */
public interface LayoutCoords {
    LayoutCoords getParent();

    long getSize();

    Rect computeBounds(LayoutCoords child, boolean clipBounds);
}
