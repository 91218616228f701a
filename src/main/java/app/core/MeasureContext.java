/*
 * Width and height go in as ints, while the alignment lines and the placement block are untyped
 * Objects. Callers must pass whatever the implementation expects, because the compiler checks
 * neither.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

/** Scope of a layout measure pass: lays out a measured node at a size, with its alignment lines and placement. */
public interface MeasureContext {
    MeasureResult layout(int width, int height, Object alignmentLines, Object placementBlock);
}
