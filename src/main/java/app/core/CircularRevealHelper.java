package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewAnimationUtils;
import androidx.compose.runtime.Composer;

public abstract class CircularRevealHelper {

    /**
     * @param revealable The {@link Revealable} for which the animator will be created.
     * @param centerX The x-coordinate around which the reveal should occur.
     * @param centerY The y-coordinate around which the reveal should occur.
     * @param maxRadius The maximum radius that the reveal circle will obtain.
     * @return An AnimatorSet which plays together the ObjectAnimator tied to the
     *          Revealable's reveal info and the Animator from
     *          {@link android.view.ViewAnimationUtils#createCircularReveal(android.view.View, int,
     *          int, float, float)}.
     */
    public static AnimatorSet createRevealAnimator(
            Revealable revealable, float centerX, float centerY, float maxRadius) {
        // Create the circular reveal to animate the actual reveal effect.
        Animator circularReveal = ObjectAnimator.ofObject(
                revealable, RevealProperty.CIRCULAR_REVEAL,
                RevealEvaluator.CIRCULAR_REVEAL,
                new RevealInfo(centerX, centerY, maxRadius));

        RevealInfo revealInfo = revealable.getRevealInfo();
        if (revealInfo != null) {
            float startRadius = revealInfo.radius;
            Animator translucencyAnimator =
                    ViewAnimationUtils.createCircularReveal(
                            (View) revealable, (int) centerX, (int) centerY, startRadius, maxRadius);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(circularReveal, translucencyAnimator);
            return animatorSet;
        } else {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling "
                    + "this.");
        }
    }
    public static final Resources getResources2(Composer composer) {
        composer.consume(AndroidLocals.LocalConfiguration);
        return ((Context) composer.consume(AndroidLocals.LocalContext)).getResources();
    }
}
