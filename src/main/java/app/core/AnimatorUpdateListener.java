/*
 * Turns each animator frame into one alpha shared by both vertical drawables, then redraws the
 * list.
 */
package app.core;

import android.animation.ValueAnimator;

/** Kind 2: the fast scroller's show/hide fade; applies the animated opacity (0..1) to the vertical thumb and track. */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FastScroller scroller;

    public AnimatorUpdateListener(int kind, FastScroller scroller) {
        this.kind = kind;
        this.scroller = scroller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce a Float or this cast fails. A value of 0.5 gives 127, because
        // the int cast truncates 127.5.
        int alpha = (int) (255 * (Float) animation.getAnimatedValue());
        scroller.verticalThumbDrawable.setAlpha(alpha);
        scroller.verticalTrackDrawable.setAlpha(alpha);
        scroller.recyclerView.invalidate();
    }
}
