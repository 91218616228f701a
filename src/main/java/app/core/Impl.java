/*
 * Computes where a view sits on screen, including any scale, rotation or translation on the view
 * and its ancestors, and writes the result into a Rect used as a transition epicenter.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/** Fragment transition helper: the epicenter is the view's bounds on screen. */
public final class Impl {
    private Impl() {
    }

    /** Sets epicenter to the screen bounds of view, applying each ancestor's transform; unattached views leave it unchanged. */
    public static void setEpicenter(View view, Rect epicenter) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        // Starts in the view's own coordinates, then maps through its matrix and moves by left and
        // top into the parent's space.
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            // Each parent first undoes its scroll, then applies its transform and its position;
            // this repeats until the parent is not a View.
            rect.offset(-parentView.getScrollX(), -parentView.getScrollY());
            Matrix matrix = parentView.getMatrix();
            matrix.mapRect(rect);
            rect.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] location = new int[2];
        view.getRootView().getLocationOnScreen(location);
        // Example: a 100x50 view at left 10 and top 20 inside an unscrolled, untransformed root at
        // (0, 0), shown at screen (0, 80), gives (10, 100, 110, 150).
        rect.offset(location[0], location[1]);
        epicenter.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
