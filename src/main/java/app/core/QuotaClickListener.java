/*
 * Maps a button index, fixed at construction, to one action on the export quota screen. Each click
 * runs that action on the activity given to the constructor.
 */
package app.core;


import kotlin.Unit;
import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;
import com.ab.main.ui.module.account.activity.InviteFriendActivity;

/**
 * Buttons of the export quota screen, by index: 0 watches a reward ad (the quota is reloaded afterwards),
 * 1 opens VIP purchase, 2 the invite page, 3 and 4 apply for the content and review promotion rewards.
 */
public final class QuotaClickListener implements View.OnClickListener {
    public final GetExportQuotaActivity activity;
    public final int index;

    public QuotaClickListener(GetExportQuotaActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only 0 to 3 have their own case. Every other index, negative ones too, falls to default
        // and applies the review reward.
        switch (index) {
            case 0:
                // The lambda passed here is what refreshes the quota. invoke is called at once
                // with TRUE and a null cancel signal.
                new RewardAdCallback2((CancelSignal) null, activity, value -> {
                    activity.loadExportQuota();
                    return kotlin.Unit.INSTANCE;
                }).invoke(Boolean.TRUE);
                break;
            case 1:
                activity.startActivity(new Intent(activity, BugVipActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, InviteFriendActivity.class));
                break;
            case 3:
                activity.applyPromoReward("CONTENT");
                break;
            default:
                activity.applyPromoReward("REVIEW");
                break;
        }
    }
}
