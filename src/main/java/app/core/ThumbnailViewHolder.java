/*
 * A plain ViewHolder that passes its item view to the RecyclerView base and adds nothing of its
 * own.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One thumbnail of the multi-image crop strip. */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
