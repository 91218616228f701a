/*
 * Animates the owner's shape progress from its value at the first update to the value
 * currentValue() returns, truncating each step to a whole number. The animating flag makes the
 * start and end be captured once per animation, and onAnimationEnd clears it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingButtonImpl owner;
    public boolean animating;
    public float startValue;
    public float endValue;

    public ValueAnimationListener(FloatingButtonImplCompat fabImpl) {
        owner = fabImpl;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float newValue;
        float newValue2;
        float newValue3;
        // With no shape drawable the start is 0; e.g. start 0, end 10 and fraction 0.55 give 5.5,
        // cast to int as 5.
        if (!animating) {
            ShapeDelegate startShape = owner.shapeDrawable;
            if (startShape == null) {
                newValue = 0.0f;
            } else {
                newValue = startShape.state.progress;
            }
            startValue = newValue;
            endValue = currentValue();
            animating = true;
        }

        newValue2 = startValue;
        newValue3 = endValue - newValue2;
        newValue = (int) (animator.getAnimatedFraction() * newValue3 + newValue2);
        
        ShapeDelegate shape = owner.shapeDrawable;
        if (shape != null) {
            shape.setProgress(newValue);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Sets the end value, truncated the same way as each step.
        float newValue = (float) (int) endValue;
        ShapeDelegate shape = owner.shapeDrawable;
        if (shape != null) {
            shape.setProgress(newValue);
        }
        animating = false;
    }

    public abstract float currentValue();
}
