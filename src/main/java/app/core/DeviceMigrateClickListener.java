/*
 * One click listener class with two behaviours for DeviceMigrateReceiveActivity, chosen by the
 * caseId fixed at construction. Case 0 calls Analytics.refreshVip with a ReceiveActivityInit built
 * on the activity, and any other value calls returnToMain.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;

public final class DeviceMigrateClickListener implements View.OnClickListener {
    public final int caseId;
    public final DeviceMigrateReceiveActivity activity;

    public DeviceMigrateClickListener(DeviceMigrateReceiveActivity deviceMigrateReceiveActivity, int i) {
        this.caseId = i;
        this.activity = deviceMigrateReceiveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceMigrateReceiveActivity deviceMigrateReceiveActivity = this.activity;
        switch (this.caseId) {
            case 0:
                int i = DeviceMigrateReceiveActivity.defaultFlag;
                // getClass here acts only as a null check on the activity before the activity is
                // handed to ReceiveActivityInit.
                deviceMigrateReceiveActivity.getClass();
                Analytics.refreshVip(new ReceiveActivityInit(deviceMigrateReceiveActivity, 1));
                return;
            default:
                int i2 = DeviceMigrateReceiveActivity.defaultFlag;
                deviceMigrateReceiveActivity.returnToMain();
                return;
        }
    }
}
