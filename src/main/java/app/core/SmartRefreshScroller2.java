/*
 * A delayed Runnable that finishes a SmartRefreshLayout gesture in two passes, chosen by step. The
 * first pass settles the state: it drops a pending load, cancels a running rebound, or switches to
 * REBOUND and reposts itself. The second pass asks the refresh content for a delay, works out a
 * spring offset, sends synthetic down, move and up touch events for any pending press or release,
 * and then schedules a DispatchTask5 with that offset.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SmartRefreshScroller2 implements Runnable {

    public final SmartRefreshLayout layout;
    public final int delay;
    public final boolean fromTouch;
    public final boolean boundary;
    /**
     * Starts at 0. It is set to 1 only just before the runnable reposts itself, so the same
     * instance then runs the second pass.
     */
    public int step;

    public SmartRefreshScroller2(SmartRefreshLayout layout, int duration, boolean updateTouch, boolean boundaryAdjust) {

        this.layout = layout;
        this.delay = duration;
        this.fromTouch = updateTouch;
        this.boundary = boundaryAdjust;
        this.step = 0;
    }

    @Override
    public final void run() {
        long currentTime;
        RefreshState refreshState;
        int childIndex = this.step;
        boolean update = this.fromTouch;
        boolean pressed = this.boundary;
        SmartRefreshLayout layout = this.layout;
        int i2 = 0;
        if (childIndex == 0) {
            refreshState = layout.state;
            // An idle layout with a queued load simply drops the queued load.
            if (refreshState == RefreshState.IDLE && layout.pendingState == RefreshState.LOADING) {
                layout.pendingState = RefreshState.IDLE;
            } else {
                ValueAnimator animator = layout.reboundAnimator;
                // A rebound that is still animating while dragging or refreshing is cancelled, and
                // the state is forced to IDLE.
                if (animator != null && ((refreshState.isDragging || refreshState == RefreshState.REFRESHING) && refreshState.isAnimating)) {
                    layout.reboundAnimator = null;
                    animator.cancel();
                    layout.stateSetter.setState(RefreshState.IDLE);
                } else if (refreshState == RefreshState.LOADING && layout.refreshContent != null && layout.loadContent != null) {
                    // A load in progress with both contents present moves to step 1 and runs again
                    // after delay. The view switches to REBOUND at once, and the early return
                    // skips the spring reset.
                    this.step = childIndex + 1;
                    layout.handler.postDelayed(this, this.delay);
                    layout.setViewState(RefreshState.REBOUND);
                    return;
                }
            }
            if (update) layout.resetSpring(true);
        } else {
            int textAlpha2 = layout.refreshContent.measure(layout, pressed);
            // Integer.MAX_VALUE from the content means "do not continue", so nothing is dispatched
            // or scheduled.
            if (textAlpha2 == Integer.MAX_VALUE) return;
            if (update && layout.enableLoadMore && layout.springOffset < 0 && layout.loadContent.canLoad()) i2 = 1;
            // With a load-more pull active, only the part beyond springMax is kept. For
            // springOffset -300 and springMax 200: max(-300, -200) = -200, so the offset is -300 -
            // (-200) = -100. Otherwise the offset is the whole springOffset.
            int offset = layout.springOffset - (i2 != 0 ? Math.max(layout.springOffset, -layout.springMax) : 0);
            if (layout.needDown || layout.needUp) {
                currentTime = System.currentTimeMillis();
                if (layout.needDown) {
                    layout.startY = layout.lastY;
                    // The spring base holds the part already kept. In the example above this is
                    // -300 - (-100) = -200.
                    layout.springBase = layout.springOffset - offset;
                    layout.needDown = false;
                    int i3 = layout.swipeInverted ? offset : 0;
                    // Sends a synthetic ACTION_DOWN two touch slops past the target and then an
                    // ACTION_MOVE at the target, so the layout treats this as a real drag. With
                    // swipeInverted, both points are shifted by offset.
                    SmartRefreshLayout.dispatchDown(layout, MotionEvent.obtain(currentTime, currentTime, 0, layout.lastX, layout.lastY + i3 + (layout.touchSlop * 2), 0));
                    SmartRefreshLayout.dispatchMove(layout, MotionEvent.obtain(currentTime, currentTime, 2, layout.lastX, layout.lastY + i3, 0));
                }
                if (layout.needUp) {
                    // The counter and base are reset around the synthetic ACTION_UP, so the next
                    // gesture starts from zero.
                    layout.springCounter = 0;
                    SmartRefreshLayout.dispatchUp(layout, MotionEvent.obtain(currentTime, currentTime, 1, layout.lastX, layout.lastY, 0));
                    layout.needUp = false;
                    layout.springBase = 0;
                }
            }
            // The content's returned value is used as the delay only while the spring is pulled up
            // (negative offset). Otherwise the task runs at once.
            layout.handler.postDelayed(new DispatchTask5(this, offset, 3), layout.springOffset < 0 ? (long) textAlpha2 : 0);
        }
    }
}
