/*
 * Animation end handler for a SwipeRefreshLayout, with mode choosing the action. Mode 0 ends the
 * move to the refresh position: if the layout is still refreshing, it shows the spinner fully
 * opaque, starts it, calls onRefresh when mNotify is set and records the circle's top as the
 * current offset. Otherwise it resets the layout. Any other mode starts a 150 ms scale-down of the
 * circle. Start and repeat events do nothing.
 */
package app.core;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;
    public final int mode;

    public SwipeRefreshListener(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    private final void onMoveEnd(Animation animator) {
    }

    private final void onRefreshEnd(Animation animator) {
    }

    private final void onResetEnd(Animation animator) {
    }

    private final void onShrinkEnd(Animation animator) {
    }

    @Override
    public final void onAnimationEnd(Animation animator) {
        switch (this.mode) {
            case 0: {
                SwipeRefreshLayout layout = this.layout;
                if (layout.mRefreshing) {
                    layout.mProgress.setAlpha(255);
                    layout.mProgress.start();
                    if (layout.mNotify) {
                        // The listener is optional; with none set the spinner still runs but no
                        // callback fires.
                        RefreshListener listener = layout.mListener;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    layout.mCurrentTargetOffsetTop = layout.mCircleView.getTop();
                } else {
                    layout.reset();
                }
                return;
            }
            default: {
                // Scale the spinner down with no listener attached.
                SwipeRefreshLayout layout = this.layout;
                (layout.mScaleDownAnimation = new SwipeScaleAnimation(layout, 1)).setDuration(150L);
                CircleView circleView = layout.mCircleView;
                circleView.animationListener = null;
                // clearAnimation stops whatever the circle was animating before the scale-down
                // starts.
                circleView.clearAnimation();
                layout.mCircleView.startAnimation(layout.mScaleDownAnimation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animator) {
        int currentMode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animator) {
        int currentMode = this.mode;
    }
}
