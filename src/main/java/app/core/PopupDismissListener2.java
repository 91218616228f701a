/*
 * When the dropdown is dismissed, removes the global-layout listener that
 * DropdownPopup.showAligned added to the spinner, so a closed popup stops reacting to layout
 * passes.
 */
package app.core;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final DropdownPopup owner;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener2(DropdownPopup dropdownPopup, LayoutListener layoutChangeDispatcher) {
        this.owner = dropdownPopup;
        this.layoutListener = layoutChangeDispatcher;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // removeGlobalOnLayoutListener is the older platform name for
            // removeOnGlobalLayoutListener.
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
