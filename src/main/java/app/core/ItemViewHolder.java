package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that only wraps its item view. Its viewType is a fixed 0.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public ItemViewHolder(View view) {
        super(view);
    }
}
