/*
 * Routes each ValueAnimator frame into one field of an AnimatedView and then invalidates the view
 * so it redraws. The field is chosen by a byte code fixed at construction: codes 0, 2 and 3 read a
 * Float value, codes 1 and 4 read an Integer, and code 1 also cancels the animator once the view's
 * stopRequested flag is set.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    // Selects which AnimatedView property this listener drives
    public final byte type;
    public final AnimatedView view;

    public AnimatorUpdateAdapter(AnimatedView animatedView, byte b) {
        this.type = b;
        this.view = animatedView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.type;
        AnimatedView animatedView = this.view;
        if (b == 0) {
            animatedView.elapsedTime = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        } else if (1 == b) {
            if (animatedView.stopRequested) {
                valueAnimator.cancel();
                return;
            }
            // Only half the animated integer is stored, by integer division; for example, 301
            // becomes 150.
            animatedView.eTime = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 2;
        } else if (2 == b) {
            animatedView.currentTime = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        } else if (3 == b) {
            animatedView.animatedFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        } else if (4 == b) {
            animatedView.animatedIntValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        }
        // This redraw also runs for unknown codes, but not after the cancel in code 1, which
        // returns first.
        animatedView.invalidate();
    }
}
