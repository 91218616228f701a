/*
 * Adds no behavior of its own; the callback goes straight to ItemTouchHelper.
 */
package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;

/** Drag-to-reorder (and swipe) for a list; the callback decides what moves. */
public final class DragReorderHelper extends ItemTouchHelper {
    public DragReorderHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
