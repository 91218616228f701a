/*
 * Logs a warning when the export tip dialog is closed by cancelling rather than by being
 * acknowledged.
 */
package app.core;

import android.content.DialogInterface;

public final class CloudExportTipCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger3.w("CloudExportWechatVersionTip: dialog cancelled without acknowledge");
    }
}
