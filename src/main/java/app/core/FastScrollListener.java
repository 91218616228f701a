/*
 * Reacts to RecyclerView scrolling in one of two ways, chosen by kind. With kind 0 it recomputes a
 * FastScroller's thumb visibility, centre and length on each axis from the view's scroll offset,
 * range and size, then moves the scroller to state 1 or hides it with state 0. Any other kind
 * forwards the event to a ViewModelDelegate's handleScroll.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public FastScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                FastScroller scroller = (FastScroller) this.target;
                int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
                int height = scroller.recyclerViewHeight;
                int minimumRange = scroller.minimumRange;
                // The vertical thumb is needed only when the content is taller than the view and
                // the view is at least minimumRange tall; the horizontal check below mirrors this
                // for width.
                scroller.verticalThumbVisible = verticalRange - height > 0 && height >= minimumRange;
                int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int width = scroller.recyclerViewWidth;
                boolean needHorizontal = false;
                if (horizontalRange - width > 0 && width >= minimumRange) {
                    needHorizontal = true;
                }
                scroller.horizontalThumbVisible = needHorizontal;
                boolean needVertical = scroller.verticalThumbVisible;
                // When neither axis can scroll, the scroller goes to state 0, and setState is
                // skipped if it is already there.
                if (!needVertical && !needHorizontal) {
                    if (scroller.state != 0) {
                        scroller.setState(0);
                    }
                    return;
                }
                if (needVertical) {
                    float heightF = height;
                    // The thumb centre maps the midpoint of the visible window into the view's
                    // height. For example, height 1000, offset 1500 and range 4000 give (500 +
                    // 1500) * 1000 / 4000 = 500.
                    scroller.verticalThumbCenterY = (int) (((heightF / 2.0f) + ((float) verticalOffset)) * heightF / verticalRange);
                    // The thumb length is proportional to the visible fraction: 1000 * 1000 / 4000
                    // = 250, capped at the full height.
                    scroller.verticalThumbHeight = Math.min(height, (height * height) / verticalRange);
                }
                if (scroller.horizontalThumbVisible) {
                    float widthF = width;
                    scroller.horizontalThumbCenterX = (int) (((widthF / 2.0f) + ((float) horizontalOffset)) * widthF / horizontalRange);
                    scroller.horizontalThumbWidth = Math.min(width, (width * width) / horizontalRange);
                }
                int state = scroller.state;
                // Only states 0 and 1 move to state 1 here; any other state is left unchanged by
                // scrolling.
                if (state != 0 && state != 1) {
                    return;
                }
                scroller.setState(1);
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ((ViewModelDelegate) this.target).handleScroll();
                return;
        }
    }
}
