/*
 * Reacts to the end of a view property animation. Only kind 2 acts: it reads the ActionModeHost
 * held in the owner's second field and tears down the contextual bar there, while every other kind
 * returns at once.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** Kind 2: end of the action mode's fade-out; hides the bar view, closes its popup and ends the mode there. */
public final class ActionBarListener extends ViewPropertyAnimatorListenerAdapter {
    private final int kind;
    private final ChannelFlowProducer owner;

    public ActionBarListener(int kind, ChannelFlowProducer owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind != 2) {
            return;
        }
        // The cast assumes owner.second holds an ActionModeHost; anything else throws
        // ClassCastException.
        ActionModeHost host = (ActionModeHost) owner.second;
        host.actionBarView.setVisibility(View.GONE);
        if (host.pendingHide != null) {
            host.pendingHide.dismiss();
        }
        if (host.actionBarView instanceof ActionBarContextView) {
            ((ActionBarContextView) host.actionBarView).killMode();
        }
        // Clearing the host's animator drops the finished animation, and insets are requested
        // again so the content view re-applies them once the bar is gone.
        host.animator = null;
        host.contentView.requestApplyInsets();
    }
}
