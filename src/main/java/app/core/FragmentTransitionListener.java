/*
 * Finishes a fragment view animation. When the animator ends, the container's pending view
 * transition is closed. If the view is entering, the fragment state's ʻ value is applied to the
 * view. The transition object is then passed back through its ʽ.ʻ chain.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isEntering;
    public final androidx.fragment.app.u2bfu2bf fragmentState;
    public final androidx.fragment.app.u2bf transition;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.u2bfu2bf u2bfu2bf2, androidx.fragment.app.u2bf u2bf) {
        this.container = viewGroup;
        this.view = view;
        this.isEntering = z;
        this.fragmentState = u2bfu2bf2;
        this.transition = u2bf;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        NullChecks.checkParameter(animator, "anim");
        ViewGroup viewGroup = this.container;
        View view = this.view;
        // Must run before the state is applied, because the container holds the view until
        // endViewTransition is called.
        viewGroup.endViewTransition(view);
        boolean z = this.isEntering;
        androidx.fragment.app.u2bfu2bf u2bfu2bf2 = this.fragmentState;
        // Only entering views get the state applied. An exiting view is just released from the
        // container.
        if (z) {
            int i = u2bfu2bf2.ʻ;
            NullChecks.checkExpression(view, "viewToAnimate");
            MarkerText.applyState(i, view, viewGroup);
        }
        androidx.fragment.app.u2bf u2bf = this.transition;
        // Passes the transition itself back through its own ʽ.ʻ reference, after the view work is
        // done.
        u2bf.ʽ.ʻ.ʽ(u2bf);
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(u2bfu2bf2);
        }
    }
}
