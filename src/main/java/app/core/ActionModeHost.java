/*
 * Mutable holder of the window-side state of one action mode; its public fields are set directly
 * by callers.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

/** The window side of an action mode: the mode's bar view, its popup, the running fade and the content it overlays. */
public final class ActionModeHost {
    public Window window;
    public ViewGroup contentView;
    public View actionBarView;
    public PopupWindow pendingHide;
    public Runnable hideRunnable;
    public ViewAnimator animator;
    public ActionBarCallback callback;
    public ActionModeBase actionMode;

    /** Forgets the popup of the finished mode. */
    public void reset() {
        // Only the popup reference is cleared; the window, views, animator, callback and mode keep
        // their values.
        pendingHide = null;
    }
}
