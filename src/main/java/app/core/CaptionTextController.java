/*
 * Manages the caption under a TextInputLayout: an error text and a helper text, shown one at a
 * time. Caption states are integers, with getTextView mapping 1 to the error view, 2 to the helper
 * view, and anything else to no view. addHelperView and removeHelperView build and maintain a
 * horizontal container, and visibleCount tracks the attached views so the container hides once it
 * is empty. setCaptionState switches states either instantly or through an AnimatorSet built by
 * addAnimators, then asks the layout to refresh its edit text, placeholder and background.
 * Durations and easings come from theme motion attributes, each passed with a default value.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class CaptionTextController {
    /**
     * Holds the distance in pixels from which an incoming caption slides down to its resting
     * place.
     */
    public final float translationY;
    public final int translationDuration;
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator translationInterpolator;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    public final Context context;
    public final TextInputLayout inputLayout;
    public LinearLayout containerLayout;
    /**
     * Counts the views added through addHelperView and not yet removed.
     */
    public int visibleCount;
    public FrameLayout helperFrame;
    public Animator currentAnimator;
    public int captionTextAppearance;
    /**
     * Holds the caption state now on screen (0 none, 1 error, 2 helper).
     */
    public int currentState;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence errorText;
    public CharSequence captionDescription;
    public int errorTextAppearance;
    public ColorStateList errorTextColors;
    public boolean helperTextEnabled;
    public AppCompatTextView helperView;
    public CharSequence helperText;
    public int helperTextAppearance;
    public ColorStateList helperTextColors;
    /**
     * Holds the caption state that the next setCaptionState call moves to.
     */
    public int pendingState;
    public Typeface errorTypeface;

    public CaptionTextController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.translationY =
                (float) context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translationDuration = AgreementHelper.resolveIntAttr(
                context, R.attr.motionDurationShort4, 217);
        this.showDuration =
                AgreementHelper.resolveIntAttr(context, R.attr.motionDurationMedium4, 167);
        this.hideDuration =
                AgreementHelper.resolveIntAttr(context, R.attr.motionDurationShort4, 167);
        this.translationInterpolator = AgreementHelper.resolveMotionEasing(
                context, R.attr.motionEasingEmphasizedDecelerateInterpolator,
                AnimMath.EMPHASIZED_DECELERATE);
        this.fadeInInterpolator = AgreementHelper.resolveMotionEasing(
                context, R.attr.motionEasingEmphasizedDecelerateInterpolator,
                AnimMath.LINEAR);
        this.fadeOutInterpolator = AgreementHelper.resolveMotionEasing(
                context, R.attr.motionEasingLinearInterpolator,
                AnimMath.LINEAR);
    }

    /**
     * Creates the row and its weighted frame on the first call. Index 0 or 1 goes into the shared
     * frame; any other index is appended to the row at wrap-content size.
     */
    public final void addHelperView(TextView textView, int i) {
        if (this.containerLayout == null && this.helperFrame == null) {
            this.containerLayout = new LinearLayout(this.context);
            containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            inputLayout.addView(this.containerLayout, -1, -2);
            this.helperFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, -2, 1.0f);
            containerLayout.addView(helperFrame, layoutParams);
            // Padding copies the edit text's padding, so it can be set only once an edit text
            // exists.
            if (inputLayout.getEditText() != null) {
                adjustPadding();
            }
        }
        if (i == 0 || i == 1) {
            helperFrame.setVisibility(0);
            helperFrame.addView(textView);
        } else {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(-2, -2);
            containerLayout.addView(textView, layoutParams);
        }
        containerLayout.setVisibility(View.VISIBLE);
        visibleCount++;
    }

    /**
     * When isLayoutRtl(context) is true, fixed helper-text dimensions set the start, top and end
     * padding; otherwise the edit text's start and end padding and the default top padding are
     * used. Bottom padding is always 0.
     */
    public final void adjustPadding() {
        if (containerLayout == null
                || this.inputLayout.getEditText() == null) {
            return;
        }
        View editView = this.inputLayout.getEditText();
        boolean rtl = ViewUtils.isLayoutRtl(context);
        containerLayout.setPaddingRelative(
                rtl ? context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                : editView.getPaddingStart(),
                rtl ? context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                : context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top),
                rtl ? context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                : editView.getPaddingEnd(),
                0);
    }

    public final void cancelAnimator() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    /**
     * Here i2 is the state this view stands for, and i3 and i4 are the old and new states. An
     * entering view fades to 1 with showDuration. If a caption was shown before, it also waits
     * hideDuration and slides from -translationY to 0. A leaving view fades to 0 with hideDuration
     * at once. Example: from error (1) to helper (2), the error view fades out immediately and the
     * helper view fades and slides in after hideDuration.
     */
    public final void addAnimators(
            ArrayList arrayList, boolean state, TextView view,
            int i2, int i3, int i4) {
        if (view == null || !state) {
            return;
        }
        // A view that is neither leaving nor entering gets no animator.
        if (i2 != i4 && i2 != i3) {
            return;
        }
        boolean z = i4 == i2;
        Animator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, z ? 1.0f : 0.0f);
        alphaAnimator.setDuration(z ? (long) this.showDuration : (long) this.hideDuration);
        alphaAnimator.setInterpolator(z ? fadeInInterpolator : fadeOutInterpolator);
        if (i4 == i2 && i3 != 0) {
            alphaAnimator.setStartDelay((long) this.hideDuration);
        }
        arrayList.add(alphaAnimator);
        if (i4 == i2 && i3 != 0) {
            Animator translationYAnimator = ObjectAnimator.ofFloat(
                    view, View.TRANSLATION_Y, -this.translationY, 0.0f);
            translationYAnimator.setDuration((long) this.translationDuration);
            translationYAnimator.setInterpolator(translationInterpolator);
            translationYAnimator.setStartDelay((long) this.hideDuration);
            arrayList.add(translationYAnimator);
        }
    }

    public final TextView getTextView(int i) {
        if (i != 1) {
            if (i != 2) {
                return null;
            }
            return this.helperView;
        }
        return this.errorView;
    }

    /**
     * Drops the error. If the error was showing, the target becomes helper when helper text is
     * enabled and non-empty, otherwise none.
     */
    public final void refreshHelperText() {
        errorText = null;
        cancelAnimator();
        if (this.currentState == 1) {
            this.pendingState = (this.helperTextEnabled
                    && !TextUtils.isEmpty(this.helperText)) ? 2 : 0;
        }
        setCaptionState(
                this.currentState,
                this.pendingState,
                shouldAnimate(this.errorView, ""));
    }

    /**
     * When the container was never created nothing is removed and visibleCount is unchanged.
     * Removing the last view sets the container to GONE (0x8).
     */
    public final void removeHelperView(TextView textView, int i) {
        ViewGroup viewGroup = containerLayout;
        if (viewGroup == null) {
            return;
        }
        ViewGroup viewGroup2;
        // Index 0 or 1 lives in the frame; the code falls back to the row if the frame is missing.
        if ((i == 0 || i == 1) && (viewGroup2 = helperFrame) != null) {
            viewGroup2.removeView(textView);
        } else {
            containerLayout.removeView(textView);
        }
        int i3 = visibleCount - 1;
        this.visibleCount = i3;
        if (i3 == 0) {
            containerLayout.setVisibility(0x8);
        }
    }

    /**
     * Animates only a laid-out, enabled layout, and only when the state changes, there is no view,
     * or its text differs.
     */
    public final boolean shouldAnimate(TextView textView,
                                  CharSequence charSequence) {
        return inputLayout.isLaidOut()
                && inputLayout.isEnabled()
                && (pendingState != currentState
                || textView == null
                || !TextUtils.equals(textView.getText(), charSequence));
    }

    /**
     * On the animated path currentState is not set here; CaptionAnimatorListener receives
     * newState. On the instant path the new view becomes visible and opaque, and the old one
     * becomes INVISIBLE (0x4), keeping its space, with its text cleared when it was the error.
     */
    public final void setCaptionState(int prevState, int newState,
                                  boolean animate) {
        if (prevState == newState) {
            return;
        }
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Stored so that cancelAnimator can stop a transition still running.
            currentAnimator = animatorSet;
            ArrayList animatorList = new ArrayList<Animator>();
            this.addAnimators(animatorList, helperTextEnabled,
                    helperView, 2, prevState, newState);
            this.addAnimators(animatorList, errorEnabled,
                    errorView, 1, prevState, newState);
            CommandValidator.playTogether(animatorSet, animatorList);
            TextView prevView = getTextView(prevState);
            TextView newView = getTextView(newState);
            animatorSet.addListener(
                    new CaptionAnimatorListener(this, newState, prevView, prevState, newView));
            animatorSet.start();
        } else if (prevState != newState) {
            View newView;
            if (newState != 0) {
                newView = getTextView(newState);
                if (newView != null) {
                    newView.setVisibility(0);
                    newView.setAlpha(1.0f);
                }
            }
            if (prevState != 0) {
                TextView prevView = getTextView(prevState);
                if (prevView != null) {
                    prevView.setVisibility(0x4);
                    if (prevState == 1) {
                        prevView.setText(null);
                    }
                }
            }
            currentState = newState;
        }
        // These layout updates run on both the animated and the instant path.
        inputLayout.refreshEditTextState();
        inputLayout.updatePlaceholder(animate, false);
        inputLayout.updateEditTextBackground();
    }
}
