/*
 * On a finger-down on the handle, asks the hosting AudioJoinActivity's drag helper to start
 * dragging this row's holder. Other hosts, a missing helper and every later touch event do
 * nothing.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioJoinActivity;

/** Drag handle of a join list row (kind 0): pressing it starts dragging the row to reorder it. */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final JoinItemViewHolder holder;

    public TouchHandler(int kind, JoinItemViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && holder.activity instanceof AudioJoinActivity) {
            DragReorderHelper helper = ((AudioJoinActivity) holder.activity).previewPlayer;
            if (helper != null) {
                helper.startDrag(holder);
            }
        }
        // Returning false leaves the event to the view and any other handling, so normal touch
        // behaviour still runs.
        return false;
    }
}
