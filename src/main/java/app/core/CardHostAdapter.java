/*
 * Binds CommonFileVo rows from a copy-on-write list. submitList swaps the rows and selectedKeys
 * holds the selection. A notification that carries SELECTION_PAYLOAD takes the check-mark-only
 * pass; any other notification does a full bind.
 */
package app.core;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.vo.CommonFileVo;
import com.ab.main.databinding.ItemFileSelectorBinding;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rows of the file selector: name, size and a check mark for the items whose key is in selectedKeys.
 * A tap on a row goes to the selector screen (callback). A change of selection only is sent with
 * SELECTION_PAYLOAD so just the check marks are redrawn.
 */
public final class CardHostAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Compared by identity through payloads.contains, so only this instance selects the partial
     * bind.
     */
    public static final Object SELECTION_PAYLOAD = new Object();

    public final ComponentProvider callback;
    public final CopyOnWriteArrayList<CommonFileVo> items = new CopyOnWriteArrayList<>();
    /**
     * Starts empty, so no row is checked until the screen supplies keys; membership is tested with
     * each item's path.
     */
    public Set selectedKeys = Collections.emptySet();

    public CardHostAdapter(ComponentProvider callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(ItemFileSelectorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView may merge several payloads into one list, hence contains; an empty list
        // means a full bind.
        if (payloads.contains(SELECTION_PAYLOAD)) {
            bindCheck(holder, items.get(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CommonFileVo item = items.get(position);
        ItemFileSelectorBinding b = holder.binding;
        b.nameTv.setText(item.getFileName());
        b.detailTv.setText(Formatter.formatShortFileSize(b.getRoot().getContext(), item.getSize()));
        // The listener is reset on every full bind because a recycled holder now shows a different
        // item.
        b.getRoot().setOnClickListener(new FileSelectorClickListener2(this, holder, item));
        bindCheck(holder, item);
    }

    private void bindCheck(CardViewHolder holder, CommonFileVo item) {
        // INVISIBLE rather than GONE keeps the mark's space, so rows do not shift when the
        // selection changes.
        holder.binding.checkIv.setVisibility(selectedKeys.contains(item.getPath()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces the rows with the given list. */
    public void submitList(List<CommonFileVo> list) {
        // A null list leaves the adapter empty, and notifyDataSetChanged redraws every row.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
