/*
 * When a popup closes, clears the owner's reference to it. A type of 0 means an ExportFragment's
 * previewPlayer field; any other value means a RecordConfigActivity's popup window. The reference
 * is cleared only while it still points to this popup, so a newer popup stored in the meantime is
 * kept.
 */
package app.core;

import android.widget.PopupWindow;

import com.ab.main.ui.module.record.RecordConfigActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

  public final int type;
  public final Object owner;
  public final PopupWindow popupWindow;

  public PopupDismissListener(Object obj, PopupWindow arg, int n) {
    this.type = n;
    this.owner = obj;
    this.popupWindow = arg;
  }

  @Override
  public final void onDismiss() {
    switch(this.type) {
      case 0: {
        ExportFragment popupOwner = (ExportFragment) this.owner;
        if(popupOwner.previewPlayer == this.popupWindow) {
          popupOwner.previewPlayer = null;
        }
        return;
      }
      default: {
        RecordConfigActivity activity = (RecordConfigActivity) this.owner;
        if(activity.getPopupWindow() == this.popupWindow) {
          activity.setPopupWindow(null);
        }
        return;
      }
    }
  }
}
