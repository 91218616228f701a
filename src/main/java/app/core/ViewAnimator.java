/*
 * Thin wrapper that gets the view's compat animator once at construction; each method forwards
 * straight to it. Setting the alpha only sets a target value, and the animator then runs the
 * change on its own unless cancel stops it. The listener is told about the animation's start, end
 * and cancel.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/** A view's property animation (compat): fade to an alpha, with a listener; cancel stops it. */
public final class ViewAnimator {
    private final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(View view) {
        this.animator = ViewCompat.animate(view);
    }

    public void setAlpha(float alpha) {
        // Sets the target alpha; the animator then runs from the current value to this one.
        animator.alpha(alpha);
    }

    public void setListener(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
    }

    public void cancel() {
        animator.cancel();
    }
}
