/*
 * Keeps one process-wide wrapper around the shared DrawableManager and creates it lazily under the
 * class lock. On creation it installs a TintFactory as that manager's delegate. getDrawable
 * forwards to the manager, and tintDrawable applies a tint filter that it builds from tint info
 * and a drawable state.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableManager2 {
    public static DrawableManager2 instance;
    public static final PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;
    public DrawableManager resourceManager;

    /**
     * The method and the inner block both lock the class monitor, so creation and reading of
     * instance are serialised with ensureInstance.
     */
    public static synchronized DrawableManager2 getInstance() {
        DrawableManager2 drawableManager2;
        synchronized (DrawableManager2.class) {
            if (instance == null) {
                ensureInstance();
            }
            drawableManager2 = instance;
        }
        return drawableManager2;
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter colorFilter;
        synchronized (DrawableManager2.class) {
            colorFilter = DrawableManager.getColorFilter(i, mode);
        }
        return colorFilter;
    }

    /**
     * Creates the instance only once; the TintFactory is assigned while the DrawableManager's own
     * monitor is held.
     */
    public static synchronized void ensureInstance() {
        synchronized (DrawableManager2.class) {
            if (instance == null) {
                DrawableManager2 drawableManager2 = new DrawableManager2();
                instance = drawableManager2;
                drawableManager2.resourceManager = DrawableManager.getInstance();
                DrawableManager drawableManager = instance.resourceManager;
                TintFactory tintFactory = new TintFactory(0);
                synchronized (drawableManager) {
                    drawableManager.delegate = tintFactory;
                }
            }
        }
    }

    public static void tintDrawable(Drawable drawable, bi tintInfo, int[] iArr) {
        PorterDuff.Mode mode = DrawableManager.tintMode;
        int[] state = drawable.getState();
        // Tinting happens only when mutate returns the same object; if it hands back a different
        // drawable, this method leaves both untouched.
        if (drawable.mutate() == drawable) {
            if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
                // Setting an empty state and then the saved one makes a stateful LayerDrawable
                // re-evaluate its layers.
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            boolean z = tintInfo.ʽ;
            if (z || tintInfo.ʼ) {
                PorterDuffColorFilter colorFilter = null;
                ColorStateList colorStateList = z ? (ColorStateList) tintInfo.ʾ : null;
                // The mode comes from ʿ when ʼ is set and falls back to the default tint mode
                // otherwise.
                PorterDuff.Mode mode2 = tintInfo.ʼ ? (PorterDuff.Mode) tintInfo.ʿ : DrawableManager.tintMode;
                if (colorStateList != null && mode2 != null) {
                    // The colour is picked for the given state, with 0 when the list has no match;
                    // if ʽ is false the list is null and a null filter is set, which removes any
                    // tint.
                    colorFilter = DrawableManager.getColorFilter(colorStateList.getColorForState(iArr, 0), mode2);
                }
                drawable.setColorFilter(colorFilter);
                return;
            }
            drawable.clearColorFilter();
        }
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.resourceManager.getDrawable(context, i);
    }
}
