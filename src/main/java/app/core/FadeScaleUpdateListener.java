/*
 * Applies each animation frame to the end icon view of a ClearTextEndIconDelegate: kind 0 sets the
 * view's alpha from the animated value, and any other kind sets both its X and Y scale to that
 * value.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate holder;
    public final int kind;

    public FadeScaleUpdateListener(ClearTextEndIconDelegate clearTextEndIconDelegate, int kind) {
        this.kind = kind;
        this.holder = clearTextEndIconDelegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                EndIconDelegate endIconDelegate = this.holder;
                // getClass only forces a NullPointerException if the holder is null, before its
                // view is touched.
                endIconDelegate.getClass();
                endIconDelegate.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                EndIconDelegate endIconDelegate2 = this.holder;
                endIconDelegate2.getClass();
                // The animator must produce Float values; any other type fails this cast.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = endIconDelegate2.endIconView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
        }
    }
}
