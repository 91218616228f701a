/*
 * Read-only view of a layout's density info, packed size and layout direction.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutInfo {

    DrawingScope getDensityInfo();
    long getPackedSize();

    LayoutDirection getLayoutDirection();
}
