/*
 * Subclasses bind one item at a time; listener is a public field set from outside and may be null.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that binds one item and reports clicks on its child views to the adapter's listener. */
public abstract class ClickableViewHolder extends RecyclerView.ViewHolder {
    public Action2 listener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);

    /**
     * The cast is unchecked: asking for the wrong view type fails at the caller's assignment, and
     * a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }
}
