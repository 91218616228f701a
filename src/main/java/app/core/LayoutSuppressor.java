/*
 * Transition listener that switches layout suppression on a ViewGroup, turning it on at completion
 * and off at start, cancel and error; the ended flag records that onStart already lifted
 * suppression.
 */
package app.core;

import android.view.ViewGroup;

public final class LayoutSuppressor extends StubCallbackAdapter {
    public final ViewGroup group;
    public boolean ended;

    public LayoutSuppressor(ViewGroup group) {
        this.group = group;
        this.ended = false;
    }

    @Override
    public final void onStart() {
        this.group.suppressLayout(false);
        this.ended = true;
    }

    @Override
    public final void onError(SceneTransition transition) {
        // When onStart already called suppressLayout(false), the call is skipped.
        if (!this.ended) {
            this.group.suppressLayout(false);
        }

        // Detaches from the transition so later events no longer reach this listener.
        transition.removeListener(this);
    }

    @Override
    public final void onCancel() {
        this.group.suppressLayout(false);
    }

    @Override
    public final void onComplete() {
        this.group.suppressLayout(true);
    }
}
