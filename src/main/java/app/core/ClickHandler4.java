/*
 * Each click opens a new activity on top of this screen; kind 0 maps to the send screen and any
 * other value to the receive screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;

/** The two choices of the device migration screen: 0 this is the old phone (send), 1 this is the new phone (receive). */
public final class ClickHandler4 implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickHandler4(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class<?> target = kind == 0 ? DeviceMigrateSendActivity.class : DeviceMigrateReceiveActivity.class;
        // This screen is not finished, so pressing back returns to the choice.
        activity.startActivity(new Intent(activity, target));
    }
}
