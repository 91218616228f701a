/*
 * Toggles the end icon's visibility at the start or end of an animation, depending on kind.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the clear-text end icon animations: kind 0 (show) makes the icon visible when it
 * starts, kind 1 (hide) makes it invisible when it ends.
 */
public final class FadeAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;
    public final int kind;

    public FadeAnimationListener(ClearTextEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Showing the icon when the animation starts lets a fade-in be seen from its first frame.
        if (kind == 0) {
            delegate.textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding the icon only at the end lets a fade-out play fully first. Kinds other than 0 and
        // 1 change nothing.
        if (kind == 1) {
            delegate.textInputLayout.setEndIconVisible(false);
        }
    }
}
