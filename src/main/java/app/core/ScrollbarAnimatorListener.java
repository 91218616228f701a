/*
 * Listens to a fast scroller's show/hide animator and updates the scroller's state only when a run
 * ends normally.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Show/hide animation end of a fast scroller (kind 0): a finished fade-out leaves the bars hidden
 * (state 0), a finished fade-in leaves them visible (state 1) and redraws; a cancelled run changes nothing.
 */
public final class ScrollbarAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final FastScroller scroller;
    private boolean canceled;

    public ScrollbarAnimatorListener(int kind, FastScroller scroller) {
        this.kind = kind;
        this.scroller = scroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag lets that following
        // end call be skipped.
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (canceled) {
            // Reset here so the next run of the same animator is handled again.
            canceled = false;
            return;
        }
        // The final animated value tells the direction. A value of 0 means the fade-out finished;
        // any other value is treated as shown and sets animationState to 2.
        if ((Float) scroller.showHideAnimator.getAnimatedValue() == 0f) {
            scroller.animationState = 0;
            scroller.setState(0);
        } else {
            scroller.animationState = 2;
            scroller.recyclerView.invalidate();
        }
    }
}
