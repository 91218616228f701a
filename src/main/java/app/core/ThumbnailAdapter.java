/*
 * An abstract base; subclasses supply the item views. selectedPosition starts at 0, Java's default
 * for an int field.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Thumbnail strip of the multi-image crop screen: which thumbnail is selected, and who is told of clicks. */
public abstract class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public Holder3 listener;
    public int selectedPosition;
}
