/*
 * Maps a fixed kind to one action on the fragment. Five kinds open an activity, while kind 5
 * refreshes the user info in place. invoke is the CancelSignal entry point, and its result is
 * always Unit.
 */
package app.core;

import android.content.Intent;

import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.ab.main.ui.module.account.activity.ExchangeVipActivity;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;
import com.ab.main.ui.module.account.activity.InviteFriendActivity;
import com.ab.main.ui.module.account.activity.InviteHistoryActivity;

import kotlin.Unit;

/**
 * What a row of the "mine" page does once the user is signed in: 0 VIP purchase, 1 invite history,
 * 2 VIP exchange, 3 export quota, 4 purchase history, 5 refreshes the user info, other kinds invite friends.
 */
public final class MineMenuAction implements CancelSignal {
    public final int kind;
    public final MineFragment fragment;

    public MineMenuAction(int kind, MineFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Class<?> target;
        switch (kind) {
            case 0:
                target = BugVipActivity.class;
                break;
            case 1:
                target = InviteHistoryActivity.class;
                break;
            case 2:
                target = ExchangeVipActivity.class;
                break;
            case 3:
                target = GetExportQuotaActivity.class;
                break;
            case 4:
                target = BuyHistoryActivity.class;
                break;
            case 5:
                fragment.refreshUserInfo();
                // Returns early, so kind 5 never starts an activity.
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, including negative ones, falls here.
            default:
                target = InviteFriendActivity.class;
        }
        // requireActivity throws if the fragment is not attached to an activity when invoke runs.
        fragment.startActivity(new Intent(fragment.requireActivity(), target));
        return Unit.INSTANCE;
    }
}
