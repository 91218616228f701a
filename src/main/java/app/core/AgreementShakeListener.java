/*
 * Links the end of an animation to CheckBoxHelper.onAnimationFinished, passing the activity, check
 * box and text view captured at construction. The start and repeat callbacks do nothing.
 */
package app.core;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.TextView;

/** Ends the shake that points at an unchecked agreement: moves the focus to its check box. */
public final class AgreementShakeListener implements Animation.AnimationListener {
    private final Activity activity;
    private final CheckBox checkBox;
    private final TextView textView;

    public AgreementShakeListener(Activity activity, CheckBox checkBox, TextView textView) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called once, when the animation finally ends rather than on each repeat. Until then the
        // listener keeps the activity referenced for as long as the animation holds the listener.
        CheckBoxHelper.onAnimationFinished(activity, checkBox, textView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
