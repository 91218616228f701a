/*
 * Holds a row view and a public listener slot, which stays null until it is assigned.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose clicks go to the adapter's listener as click events. */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public EventListener listener;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
