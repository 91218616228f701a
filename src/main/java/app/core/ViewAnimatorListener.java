/*
 * Animator listener with two modes fixed by the constructor used. In mode 0, the flag chooses
 * showing or hiding. When true, the view is made VISIBLE at start and left alone at end. When
 * false, the view is left alone at start and set INVISIBLE at end. In mode 1, a view with
 * overlapping rendering and no layer is given a hardware layer at start. At end, transition alpha
 * is restored to 1 and the layer is removed only if this listener added it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    /**
     * In mode 1, this records that onAnimationStart set the layer, so onAnimationEnd undoes only
     * its own change.
     */
    public boolean layerChanged;
    public final View view;

    public ViewAnimatorListener(View view, boolean z) {
        super();
        this.type = 0;
        this.layerChanged = z;
        this.view = view;
    }

    public ViewAnimatorListener(View view) {
        super();
        this.type = 1;
        this.layerChanged = false;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                if (this.layerChanged) {
                    return;
                }
                this.view.setVisibility(4);
                return;
            default:
                View view = this.view;
                ConfigType configManager = Defaults.CONFIG;
                // Alpha is reset whether or not a layer was added.
                view.setTransitionAlpha(1.0f);
                if (this.layerChanged) {
                    this.view.setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                if (this.layerChanged) {
                    this.view.setVisibility(0);
                }
                break;
            default:
                View view = this.view;
                WeakHashMap weakHashMap = ViewCompat.weakMap;
                if (view.hasOverlappingRendering()) {
                    // A view that already has a layer keeps it, and the flag stays false so the
                    // end callback leaves it in place.
                    if (this.view.getLayerType() == 0) {
                        this.layerChanged = true;
                        this.view.setLayerType(2, null);
                        break;
                    }
                }
                break;
        }
    }
}
