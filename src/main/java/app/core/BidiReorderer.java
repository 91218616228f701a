/*
 * Placement contract for one line; direction lets an implementation place the children from either
 * end.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/** Places children of the given sizes along a line of totalSize, writing each start position to output. */
public interface BidiReorderer {
    void reorder(int totalSize, int[] sizes, LayoutDirection direction, int[] output);
}
