/*
 * Feeds a RecyclerView from a list owned by the caller. Each row is either built by the callback
 * or inflated as an audio join row, then bound to the item at its position. The list is held, not
 * copied, so the caller must follow any change with the adapter's notify calls before the next
 * layout.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over a mutable list. Given a row factory (an {@link AdapterCallback}, called with the
 * parent view group) it asks it for each row; otherwise it shows the audio join rows and the callback
 * receives the rows' child-view clicks.
 */
public final class Adapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Action2 callback;
    public Object onItemClickListener;
    public Action2 onRemoveClickListener;

    public Adapter3(List items, Action2 callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (callback != null) {
            // Any non-null callback is treated as a row factory here, and its result must be a
            // ViewHolder or this cast throws ClassCastException.
            return (RecyclerView.ViewHolder) callback.invoke(parent);
        }
        // The parent's context must itself be an Activity, because any other context fails this
        // cast.
        Activity activity = (Activity) parent.getContext();
        return new JoinItemViewHolder(activity,
                LayoutInflater.from(activity).inflate(LayoutResIds.item_audio_join, parent, false),
                new HintDismissListener(this, 1));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClickableViewHolder) {
            ClickableViewHolder row = (ClickableViewHolder) holder;
            if (!(callback instanceof AdapterCallback)) {
                // A row built by a factory keeps its own listener. Otherwise an Action2 item
                // listener wins over the callback, so when both are null the row's listener
                // becomes null.
                row.listener = onItemClickListener instanceof Action2 ? (Action2) onItemClickListener : callback;
            }
            row.bind(items.get(position));
        } else if (holder instanceof com.ab.main.base.adapter.BaseViewHolder) {
            ((com.ab.main.base.adapter.BaseViewHolder) holder).bindViewHolder(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
