/*
 * Holds an activity and a mode so that one callback class can react to a Boolean result in two
 * ways. Mode 0 finishes the activity when the value is true. Any other mode runs a
 * ReferenceCleaner on the activity when the value is false. Both branches return Unit.
 */
package app.core;

import android.app.Activity;

import com.ab.main.ui.module.account.activity.ExchangeVipActivity;
import kotlin.Unit;

public final class ActivityFinishAction implements Action2 {
    public final int mode;

    public final Activity activity;

    public ActivityFinishAction(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a Boolean. A null or any other type throws on the cast or
                // on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2 = ExchangeVipActivity.DEFAULT_FLAG;
                if (booleanValue) {
                    activity.finish();
                }
                return unit;
            default:
                if (!((Boolean) obj).booleanValue()) {
                    new ReferenceCleaner().clean(activity);
                }
                return unit;
        }
    }
}
