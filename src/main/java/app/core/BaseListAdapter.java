/*
 * RecyclerView adapter that leaves row creation to rowFactory and binding to the row holder, and
 * reads items live.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** List adapter over a mutable list: rowFactory makes each row from the parent, and callback gets the rows' click events. */
public final class BaseListAdapter extends RecyclerView.Adapter<ClickableViewHolder> {
    public final List items;
    public final Action2 rowFactory;
    public Action2 callback;

    public BaseListAdapter(List items, Action2 rowFactory) {
        this.items = items;
        this.rowFactory = rowFactory;
    }

    @NonNull
    @Override
    public ClickableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rowFactory must return a ClickableViewHolder, or this cast throws.
        return (ClickableViewHolder) rowFactory.invoke(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ClickableViewHolder holder, int position) {
        // Set on every bind, so a callback assigned later reaches each row the next time that row
        // is bound.
        holder.listener = callback;
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Changes to items show up only after the adapter is notified of them.
        return items.size();
    }
}
