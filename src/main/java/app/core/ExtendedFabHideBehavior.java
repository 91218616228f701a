/*
 * Drives the hide animation of an ExtendedFab. startAnimator cancels any animator held in the
 * wrapper, stores the new one, shows the fab and marks it hiding (state 1). onEnd clears the
 * animator, resets the state to 0 and sets the fab GONE unless onCancel ran first. hideNow hides
 * the fab without any animation.
 */
package app.core;

import android.animation.Animator;

public final class ExtendedFabHideBehavior extends HideBehavior {
    public boolean cancelled;
    public final ExtendedFab fab;

    @Override
    public final int getHideMotionSpecId() {
        return AnimatorRes.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        this.cancelled = true;
    }

    @Override
    public final void onEnd() {
        this.wrapper.request = null;
        this.fab.visibilityState = 0;
        if (!this.cancelled) {
            this.fab.setVisibility(8);
        }
    }

    @Override
    public final void startAnimator(Animator animator) {
        Animator currentAnimator = (Animator) this.wrapper.request;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        this.wrapper.request = animator;
        this.cancelled = false;
        this.fab.setVisibility(0);
        this.fab.visibilityState = 1;
    }

    public ExtendedFabHideBehavior(ExtendedFab fab, TaggedWrapper wrapper) {
        super(fab, wrapper);
        this.fab = fab;
    }

    @Override
    public final void hideNow() {
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean isHidingOrHidden() {
        // A visible fab counts only while its state is 1 (hiding); an invisible one counts unless
        // its state is 2.
        return this.fab.getVisibility() == 0 ? this.fab.visibilityState == 1 : this.fab.visibilityState != 2;
    }
}
