/*
 * Drives a menu shown as an AlertDialog. Item clicks send the presenter's adapter item to the
 * menu, and dismissal closes the menu through the presenter. Menu and Back presses are tracked
 * from down to up to close the menu; all other keys go to the menu's shortcuts. The dialog, menu
 * and presenter fields must be set before the dialog is shown, because the callbacks read them
 * without null checks.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AlertDialog;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, Selectable {
    public AlertDialog dialog;
    public Menu2 menu;
    public MenuPresenter presenter;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Menu2 menu = this.menu;
        MenuPresenter menuPresenter = this.presenter;
        // The adapter is created lazily on the first click, so the clicked index can always be
        // turned into an item.
        if (menuPresenter.adapter == null) {
            menuPresenter.adapter = new MenuAdapter(menuPresenter);
        }
        menu.performItemAction(menuPresenter.adapter.getItem(i), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.closeMenu(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        KeyEvent.DispatcherState keyDispatcherState;
        KeyEvent.DispatcherState keyDispatcherState3;
        View decorView;
        Menu2 menu = this.menu;
        // Menu or Back key
        if (i == 82 || i == 4) {
            int action = keyEvent.getAction();
            // Only the first down event starts tracking; auto-repeat downs fall through to
            // shortcut handling.
            if (action == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null && (decorView = window.getDecorView()) != null && (keyDispatcherState3 = decorView.getKeyDispatcherState()) != null) {
                    keyDispatcherState3.startTracking(keyEvent, this);
                    return true;
                }
            } else if (action == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null && (decorView = window2.getDecorView()) != null && (keyDispatcherState = decorView.getKeyDispatcherState()) != null && keyDispatcherState.isTracking(keyEvent)) {
                    menu.close(true);
                    dialogInterface.dismiss();
                    return true;
                }
            }
        }
        // Other keys, and Menu or Back events not consumed above, go to the menu's shortcuts; the
        // result tells the dialog whether the key was used.
        return menu.performShortcut(i, keyEvent, 0);
    }

    @Override // app.core.Selectable
    public final void setSelected(Menu2 menu, boolean z) {
        // The dialog is dismissed when the flag is true or when the callback concerns this
        // listener's own menu.
        if (z || menu == this.menu) {
            AlertDialog alertDialogHandle2 = this.dialog;
            if (alertDialogHandle2 != null) {
                alertDialogHandle2.dismiss();
            }
        }
    }

    @Override // app.core.Selectable
    public final boolean isSelected(Menu2 menu2) {
        return false;
    }
}
