/*
 * Sends each click to one of two actions on the receive activity, chosen by the kind given at
 * construction.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Buttons of the migration receive screen: 0 "done" goes back to the main screen, 1 "retry" resets the scan. */
public final class ReceiveClickListener implements View.OnClickListener {
    public final DeviceMigrateReceiveActivity activity;
    public final int kind;

    public ReceiveClickListener(DeviceMigrateReceiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 returns to the main screen; every other kind runs the retry path.
        if (kind == 0) {
            activity.returnToMain();
        } else {
            // zxing drops its single-decode callback after a result, so the next code needs it set again.
            ((DecoratedBarcodeView) activity.binding.barcodeView).decodeSingle(new ActionCallback2(17, activity));
            // Runs after the decoder is re-armed, with the activity and kind 1.
            new ReceiveActivityInit(activity, 1).invoke();
        }
    }
}
