/*
 * Animation callbacks for a checkbox with a label. When the animation starts, the label turns to a
 * fixed color resource. When it ends, CheckBoxHelper receives the activity, checkbox and label.
 * Repeats are ignored.
 */
package app.core;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.TextView;

public final class TextColorAnimationListener implements Animation.AnimationListener {
    public final TextView textView;
    public final Activity activity;
    public final CheckBox checkBox;

    public TextColorAnimationListener(Activity activity, CheckBox checkBox, TextView textView) {
        this.textView = textView;
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The label is optional. Without one the start callback does nothing.
        if (textView != null) {
            textView.setTextColor(
                    ContextServices.getColor(activity,  ColorResources.color_f43531));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The end step runs only when a checkbox was supplied, but the label passed along may
        // still be null.
        if (checkBox != null) {
            CheckBoxHelper.onAnimationFinished(activity, checkBox, textView);
        }
    }
}
