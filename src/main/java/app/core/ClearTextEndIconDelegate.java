/*
 * Drives a clear-text end icon for a text input layout, which is shown only while the field or the
 * icon has focus and the field holds text. onStart builds a fade-and-scale-in set and a fade-out
 * animator, and animateIcon switches between them, cancelling the other one first. The same focus
 * listener is registered for both the icon and the edit text. Durations and easing come from the
 * theme, with fixed fallbacks.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Listener objects are created once per delegate, and the same instances are returned by every
     * getter.
     */
    public final ClickHandler clickListener = new ClickHandler(4, this);
    public EditText editText;
    public AnimatorSet endIconAnimator;
    public ValueAnimator fadeOutAnimator;
    public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, 0);
    public final TimeInterpolator linearInterpolator;
    public final int fadeInDuration;
    public final int scaleInDuration;
    public final TimeInterpolator emphasizedInterpolator;

    /**
     * Both durations read motionDurationShort3, falling back to 100 ms for the fade and 150 ms for
     * the scale when the theme does not set it.
     */
    public ClearTextEndIconDelegate(LinearLayout endIconLayout) {
        super(endIconLayout);
        this.fadeInDuration = MotionUtils.resolveThemeDuration(endIconLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.scaleInDuration = MotionUtils.resolveThemeDuration(endIconLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = MotionUtils.resolveThemeInterpolator(endIconLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        this.emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(endIconLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        this.textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final int getContentDescriptionResId() {
        return StringRes.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusChangeListener;
    }

    /**
     * Requires onStart to have built both animators, since they are used without null checks. A
     * request to show while the show animation is already running does nothing; otherwise the
     * opposite animation is cancelled before the requested one starts.
     */
    public final void animateIcon(boolean z) {
        // Jump straight to the end state when the icon already has the requested visibility
        boolean skipAnimation = this.textInputLayout.isEndIconVisible() == z;
        if (z && !this.endIconAnimator.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.endIconAnimator.start();
            if (skipAnimation) {
                this.endIconAnimator.end();
                return;
            }
            return;
        }
        if (!z) {
            this.endIconAnimator.cancel();
            this.fadeOutAnimator.start();
            if (skipAnimation) {
                this.fadeOutAnimator.end();
            }
        }
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        // Animates only when suffix text is present, which is the reverse of the condition in
        // setup.
        if (this.textInputLayout.getSuffixText() == null) {
            return;
        }
        animateIcon(z);
    }

    @Override
    public final void onStart() {
        // The show animation plays two animators together: scale from 0.8 to 1.0 with emphasized
        // easing, and alpha from 0 to 1 with linear easing. The hide animation is alpha from 1 to
        // 0 over the same fade duration.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.emphasizedInterpolator);
        ofFloat.setDuration(this.scaleInDuration);
        ofFloat.addUpdateListener(new FadeScaleUpdateListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.linearInterpolator;
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.fadeInDuration);
        ofFloat2.addUpdateListener(new FadeScaleUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.endIconAnimator = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        this.endIconAnimator.addListener(new FadeAnimationListener(this, 0));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(timeInterpolator);
        ofFloat3.setDuration(this.fadeInDuration);
        ofFloat3.addUpdateListener(new FadeScaleUpdateListener(this, 0));
        this.fadeOutAnimator = ofFloat3;
        ofFloat3.addListener(new FadeAnimationListener(this, 1));
    }

    @Override
    public final void onStop() {
        // The work is posted to the edit text's message queue rather than run inline, and it is
        // skipped when no edit text has been set.
        View view = this.editText;
        if (view != null) {
            view.post(new DeathTask(10, this));
        }
    }

    @Override
    public final void setup() {
        if (this.textInputLayout.getSuffixText() != null) {
            return;
        }
        animateIcon(shouldShowEndIcon());
    }

    /**
     * True only when an edit text is set, the edit text or the icon has focus, and the text is
     * non-empty; a field that holds text but has no focus hides the icon.
     */
    public final boolean shouldShowEndIcon() {
        return (this.editText == null || (!this.editText.hasFocus() && !this.endIconView.hasFocus()) || this.editText.getText().length() <= 0) ? false : true;
    }
}
