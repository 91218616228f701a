/*
 * Overrides nothing from AnimatorListenerAdapter, so every animator callback on this listener does
 * nothing; kind and owner are only stored.
 */
package app.core;

import android.animation.AnimatorListenerAdapter;

/** Listener for the end of a refresh layout's settle animation (kind 11: after the load-more finish). */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
