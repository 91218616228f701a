/*
 * Click handler that starts one of two device-migration screens from the held activity, picking
 * the screen by the action code fixed at construction.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.set.activity.DeviceMigrateActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;

public final class MigrateNavClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceMigrateActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The held activity serves as the Context that launches the intent.
        Context context = this.activity;
        // Action 0 opens the send screen; any other value, not only 1, opens the receive screen.
        switch (this.action) {
            case 0:
                context.startActivity(new Intent(context, DeviceMigrateSendActivity.class));
                break;
            default:
                context.startActivity(new Intent(context, DeviceMigrateReceiveActivity.class));
                break;
        }
    }

    public MigrateNavClickListener(DeviceMigrateActivity deviceMigrateActivity, int i) {
        this.action = i;
        this.activity = deviceMigrateActivity;
    }
}
