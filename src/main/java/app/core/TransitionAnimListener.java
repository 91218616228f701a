/*
 * Drives the state of a search overlay as its show or hide animation starts and ends. Modes 0 and
 * 2 are show transitions, and mode 1 and every other mode are hide transitions. The start callback
 * makes the root layout visible or marks the overlay as hiding, and the end callback handles focus
 * and the keyboard and sets the final SHOWN or HIDDEN state. All shared state lives in the
 * SearchTransitionHelper owner, whose overlay, rootLayout and searchBar fields are cast to their
 * concrete types at each use.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class TransitionAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SearchTransitionHelper owner;

    public TransitionAnimListener(SearchTransitionHelper helper, int i) {
        super();
        this.mode = i;
        this.owner = helper;
    }

    /**
     * Show modes finish by requesting focus and the keyboard, then SHOWN. Hide modes first hide
     * the root, then clear focus and the keyboard, then set HIDDEN.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                SearchTransitionHelper helper = this.owner;
                // The keyboard step is skipped in adjust-nothing soft input mode, but SHOWN is set
                // in both cases and comes after any focus request.
                if (!((SearchOverlay) helper.overlay).isAdjustNothingSoftInputMode()) {
                    ((SearchOverlay) helper.overlay).requestFocusAndShowKeyboard();
                }
                ((SearchOverlay) helper.overlay).setTransitionState(SheetState.SHOWN);
                return;
            case 1:
                SearchTransitionHelper helper2 = this.owner;
                ((ClippableRoundedCornerLayout) helper2.rootLayout).setVisibility(8);
                if (!((SearchOverlay) helper2.overlay).isAdjustNothingSoftInputMode()) {
                    ((SearchOverlay) helper2.overlay).clearFocusAndHideKeyboard();
                }
                ((SearchOverlay) helper2.overlay).setTransitionState(SheetState.HIDDEN);
                return;
            case 2:
                SearchTransitionHelper helper3 = this.owner;
                if (!((SearchOverlay) helper3.overlay).isAdjustNothingSoftInputMode()) {
                    ((SearchOverlay) helper3.overlay).requestFocusAndShowKeyboard();
                }
                ((SearchOverlay) helper3.overlay).setTransitionState(SheetState.SHOWN);
                return;
            default:
                SearchTransitionHelper helper4 = this.owner;
                ((ClippableRoundedCornerLayout) helper4.rootLayout).setVisibility(8);
                if (!((SearchOverlay) helper4.overlay).isAdjustNothingSoftInputMode()) {
                    ((SearchOverlay) helper4.overlay).clearFocusAndHideKeyboard();
                }
                ((SearchOverlay) helper4.overlay).setTransitionState(SheetState.HIDDEN);
                return;
        }
    }

    /**
     * Show modes make the root visible (0 is View.VISIBLE) at the start, so the animation can be
     * seen. Mode 2 also reports SHOWING, while mode 0 makes the search bar's center view
     * transparent and leaves the transition state as it is. Hide modes only report HIDING, and the
     * root stays visible until the end callback.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                SearchTransitionHelper helper = this.owner;
                ((ClippableRoundedCornerLayout) helper.rootLayout).setVisibility(0);
                SearchBarView searchBar = (SearchBarView) helper.searchBar;
                View centerView = searchBar.getCenterView();
                // The search bar may have no center view, and then there is nothing to fade.
                if (centerView != null) {
                    centerView.setAlpha(0.0f);
                }
                return;
            case 1:
                ((SearchOverlay) this.owner.overlay).setTransitionState(SheetState.HIDING);
                return;
            case 2:
                SearchTransitionHelper helper2 = this.owner;
                ((ClippableRoundedCornerLayout) helper2.rootLayout).setVisibility(0);
                ((SearchOverlay) helper2.overlay).setTransitionState(SheetState.SHOWING);
                return;
            default:
                ((SearchOverlay) this.owner.overlay).setTransitionState(SheetState.HIDING);
                return;
        }
    }
}
