/*
 * A row holder whose listener is set after construction; it stays null until set.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose child-view clicks are sent to listener as click events (position, item, view). */
public class ViewItemHolder extends RecyclerView.ViewHolder {
    /**
     * Public and mutable, so the adapter can set or replace it when binding a row.
     */
    public EventListener listener;

    public ViewItemHolder(View itemView) {
        super(itemView);
    }
}
