/*
 * Sets item offsets in a RecyclerView from one spacing value, using one of two layouts chosen by
 * orientation.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends BaseItemDecoration {
    // Selects the layout: 0 spreads spacing around every item, otherwise a two-column split
    public final int orientation;
    public final int spacing;

    public SpacingItemDecoration2(int spacing, int orientation) {
        super();
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        switch (this.orientation) {
            case 0: {
                int itemPosition = recyclerView.getChildAdapterPosition(view);
                // With spanCount at Integer.MAX_VALUE, the column equals the position and the
                // divisions by spanCount truncate to 0 for small values. With spacing 8, position
                // 2 gets left 8 - 16/MAX = 8, right 24/MAX = 0, top 8 and bottom 8.
                int spanCount = Integer.MAX_VALUE;
                int column = itemPosition % spanCount;
                rect.left = this.spacing - ((column * this.spacing) / spanCount);
                rect.right = ((column + 1) * this.spacing) / spanCount;
                if (itemPosition < spanCount) {
                    rect.top = this.spacing;
                }
                rect.bottom = this.spacing;
                return;
            }
            default: {
                NullChecks.checkNotNull(rect, "outRect");
                NullChecks.checkNotNull(view, "view");
                NullChecks.checkNotNull(recyclerView, "parent");
                NullChecks.checkNotNull(state, "state");
                int itemPosition = recyclerView.getChildAdapterPosition(view);
                // Position -1 means the view has no adapter position, and it gets no offsets.
                // Otherwise even positions form the left column: with spacing 8, position 0 gets
                // left 0 and right 4, and position 1 gets left 4 and right 0, so the gap between
                // the two columns is 8.
                if (itemPosition != -1) {
                    int spanIndex = itemPosition % 2;
                    rect.left = (spanIndex * this.spacing) / 2;
                    rect.right = this.spacing - (((spanIndex + 1) * this.spacing) / 2);
                }
                break;
            }
        }
    }
}
