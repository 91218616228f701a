/*
 * Lets a RecyclerView of join items be reordered by vertical drag. Each move swaps the two entries
 * in the shared items list, tells the adapter, and renumbers the visible rows. Dragging must be
 * started by the caller, not by long press. The listener runs only on the first drag this callback
 * sees, and the dragged holder is highlighted from pick-up until it is released or cleared.
 */
package app.core;

import androidx.recyclerview.widget.ItemTouchHelper.Callback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DragMoveCallback extends Callback {
    public final Adapter3 adapter;
    public final CancelSignal listener;
    /**
     * Swapped in place by onMove, so its order is the order the user dragged into.
     */
    public final List items;
    public final RecyclerView recyclerView;
    /**
     * Never reset, so the listener fires once per callback instance.
     */
    public boolean dragStarted = false;
    public JoinItemViewHolder draggingHolder;

    public DragMoveCallback(Adapter3 mutableList, ArrayList arrayList, RecyclerView view, HintDismissListener listener) {
        this.adapter = mutableList;
        this.items = arrayList;
        this.recyclerView = view;
        this.listener = listener;
    }

    /**
     * Runs when the dropped row settles: it clears the highlight and the held reference, renumbers
     * the rows, and logs the final position.
     */
    @Override // app.core.ItemTouchCallback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof JoinItemViewHolder) {
            ((JoinItemViewHolder) viewHolder).setDragging(false);
        }
        this.draggingHolder = null;
        refreshPositions();
        PathUtils.logValue("AudioJoinDragCallback: 拖拽结束 position=", viewHolder.getBindingAdapterPosition());
    }

    /**
     * Drag flags 3 are ItemTouchHelper.UP | DOWN; swipe flags 0 disable swiping.
     */
    @Override // app.core.ItemTouchCallback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return Callback.makeMovementFlags(3, 0);
    }

    /**
     * Drag has to be started explicitly, for example with ItemTouchHelper.startDrag.
     */
    @Override // app.core.ItemTouchCallback
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override // app.core.ItemTouchCallback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // -1 is RecyclerView.NO_POSITION, used for holders without a bound position; such moves
        // are refused.
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from == -1 || to == -1) {
            return false;
        }
        if (from == to) {
            return false;
        }
        // Dragging row 2 over row 3 swaps items 2 and 3, so a long drag becomes a chain of swaps.
        Collections.swap(this.items, from, to);
        this.adapter.notifyItemMoved(from, to);
        refreshPositions();
        return true;
    }

    @Override // app.core.ItemTouchCallback
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Action state 2 is ACTION_STATE_DRAG and 0 is ACTION_STATE_IDLE; haptic constant 0 is
        // HapticFeedbackConstants.LONG_PRESS.
        if (actionState == 2 && (viewHolder instanceof JoinItemViewHolder)) {
            if (!this.dragStarted) {
                this.dragStarted = true;
                this.listener.invoke();
            }
            JoinItemViewHolder holder = (JoinItemViewHolder) viewHolder;
            this.draggingHolder = holder;
            holder.setDragging(true);
            holder.itemView.performHapticFeedback(0);
            PathUtils.logValue("AudioJoinDragCallback: 开始拖拽 position=", holder.getBindingAdapterPosition());
        } else if (actionState == 0) {
            JoinItemViewHolder holder2 = this.draggingHolder;
            if (holder2 != null) {
                holder2.setDragging(false);
            }
            this.draggingHolder = null;
        }
    }

    @Override // app.core.ItemTouchCallback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * Only attached children are updated; each gets its current position and the list size, and
     * rows with no position are skipped.
     */
    public final void refreshPositions() {
        int total = this.items.size();
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (childViewHolder instanceof JoinItemViewHolder) {
                JoinItemViewHolder joinItemViewHolder = (JoinItemViewHolder) childViewHolder;
                int pos = joinItemViewHolder.getBindingAdapterPosition();
                if (pos != -1) {
                    joinItemViewHolder.updateIndex(pos, total);
                }
            }
        }
    }
}
