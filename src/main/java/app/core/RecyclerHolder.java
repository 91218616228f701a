/*
 * Pairs a page root with its list so both travel as one value; both references are final and set
 * only here.
 */
package app.core;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A list page's views: its root and its RecyclerView. */
public final class RecyclerHolder {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerHolder(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
