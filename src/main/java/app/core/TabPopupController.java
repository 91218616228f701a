/*
 * Keeps the activity, tab titles and the views around a tab popup, and closes that popup through
 * dismissPopup. Closing does nothing unless popupWindow is set and showing; otherwise the arrow
 * rotates from 180 to 360 degrees over 300 ms while the window is dismissed.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public final class TabPopupController {
    public PopupWindow popupWindow;
    public final Activity activity;
    public final String[] tabs;
    public final View tabBar;
    public final View arrowView;
    public final View contentView;

    public TabPopupController(Activity activity, String[] tabs, View tabBar, View arrowView, View contentView) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(tabs, "tabs");
        this.activity = activity;
        this.tabs = tabs;
        this.tabBar = tabBar;
        this.arrowView = arrowView;
        this.contentView = contentView;
    }

    public final void dismissPopup() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.arrowView, "rotation", 180.0f, 360.0f);
        objectAnimatorOfFloat.setDuration(300L);
        objectAnimatorOfFloat.start();
        // A RuntimeException from dismiss is logged rather than rethrown, so the content view is
        // still hidden (8 is View.GONE) afterward.
        try {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (RuntimeException e) {
            CommonUtils.w("DialogThemes.safeDismissPopup failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
        }
        this.contentView.setVisibility(8);
    }
}
