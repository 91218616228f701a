/*
 * Animator listener with two behaviors chosen by kind. Kind 0 forwards animation start and end to
 * the CircularRevealWidget's reveal callbacks. Any other kind, when the animation ends, reads the
 * widget's reveal info, sets its radius to Float.MAX_VALUE and passes it back to setRevealInfo.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final CircularRevealWidget view;

    public RevealAnimatorListener(final CircularRevealWidget view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (kind) {
            case 0:
                view.onRevealAnimationEnd();
                return;
            default:
                RevealInfo revealInfo = view.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (kind) {
            case 0:
                view.onRevealAnimationStart();
                return;
            default:
                // Other kinds leave the start event to the adapter's default.
                super.onAnimationStart(animator);
                return;
        }
    }
}
