/*
 * Runnable that lets a feature action run only after a sign-in check and, unless free use is
 * allowed, a membership check.
 */
package app.core;

import android.app.Activity;

import com.ab.main.ui.dialog.BuyVipTipDialog;
import com.ab.main.ui.utils.UserInfoUtil;

/**
 * Checks that the sign-in is still valid and that the user is a member before running the
 * feature action; non-members get the buy-membership tip instead.
 */
public final class FeatureCheckTask implements Runnable {
    public final Activity activity;
    public final int feature;
    public final boolean allowFree;
    public final Object extra;
    public final Runnable action;

    public FeatureCheckTask(Activity activity, int feature, boolean allowFree, Object extra, Runnable action) {
        this.activity = activity;
        this.feature = feature;
        this.allowFree = allowFree;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public void run() {
        // A finishing activity or a failed sign-in check ends the run silently, with neither the
        // action nor the tip dialog.
        if (activity.isFinishing() || !UserInfoUtil.INSTANCE.checkLoginEnable(activity)) {
            return;
        }
        // allowFree skips the membership check entirely. Otherwise a non-member sees the tip
        // dialog and the action never runs.
        if (!allowFree && !UserInfoUtil.INSTANCE.checkIsVip()) {
            new BuyVipTipDialog().showBuyVIPTip(activity);
            return;
        }
        action.run();
    }
}
