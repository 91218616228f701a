/*
 * Adapts a platform WindowInsetsAnimation to InterpolatedStep by forwarding the duration, the
 * interpolated fraction and setFraction to it. getIndex returns the animation's inset type mask.
 * The base class gets placeholder zero and null values, because these overridden calls all read
 * the wrapped animation.
 */
package app.core;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InterpolatedStep {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation insetsAnimation) {
        super(0, null, 0L);
        this.animation = insetsAnimation;
    }

    @Override
    public long getDuration() {
        return animation.getDurationMillis();
    }

    @Override
    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public int getIndex() {
        return animation.getTypeMask();
    }

    @Override
    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }
}
