/*
 * One callback class whose behaviour is picked by the branch number it is given with the
 * IndexActivity. Branch 0 moves on to MainActivity, branch 1 reacts to a SimpleEvent carrying a
 * Boolean, and any other branch handles the user's yes or no to the agreement. Every branch
 * returns Unit.INSTANCE.
 */
package app.core;

import android.content.Intent;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.frameset.index.IndexActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import kotlin.Unit;

public final class IndexCallback2 implements ProgressListener {
    public final int branch;
    public final IndexActivity activity;

    public IndexCallback2(IndexActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        Unit result = Unit.INSTANCE;
        IndexActivity activity = this.activity;
        switch (branch) {
            case 0: {
                Object it = event;
                int i = IndexActivity.DEFAULT_CODE;
                // Starts MainActivity and finishes the index screen; overridePendingTransition
                // follows startActivity and finish so the switch fades instead of using the
                // default animation.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return result;
            }
            case 1: {
                SimpleEvent it = (SimpleEvent) event;
                int i = IndexActivity.DEFAULT_CODE;
                Object agreed = it.getContent();
                // Null content does nothing; false goes straight to initDeviceInfo, while true
                // posts a DeathTask to the decor view's message queue instead of running it
                // inline.
                if (agreed != null) {
                    boolean agreedValue = ((Boolean) agreed).booleanValue();
                    if (!agreedValue) {
                        activity.initDeviceInfo();
                    } else {
                        activity.getWindow().getDecorView().post(new DeathTask(25, activity));
                    }
                }
                return result;
            }
            default: {
                Boolean agreedToTerms = (Boolean) event;
                int i = IndexActivity.DEFAULT_CODE;
                // Acceptance stores the current time under AGREEMENT_VERSION, initialises the SDK
                // with the application context and only then reads device info; refusal closes the
                // task unless the activity is already finishing or destroyed.
                if (agreedToTerms.booleanValue()) {
                    activity.getViewModel();
                    MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
                    CxwkApplication applicationInstance = CxwkApplication.instance;
                    SdkInitializer.init(AppContextHolder2.getContext());
                    activity.initDeviceInfo();
                } else {
                    boolean finishing = activity.isFinishing();
                    boolean destroyed = activity.isDestroyed();
                    if (!finishing && !destroyed) {
                        activity.finishAndRemoveTask();
                    }
                }
                return result;
            }
        }
    }
}
