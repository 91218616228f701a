/*
 * Holds a row's generated binding, whose root view becomes the holder's item view, so an adapter
 * reaches child views directly.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.databinding.ItemFileSelectorBinding;

/** A row of the file selector list. */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ItemFileSelectorBinding binding;

    public CardViewHolder(ItemFileSelectorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
