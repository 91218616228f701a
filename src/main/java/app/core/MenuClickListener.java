/*
 * One listener class serves four rows, chosen by the kind given at construction. Each click gets
 * the fragment's activity through requireActivity, which throws IllegalStateException when the
 * fragment is detached. The help row opens a web view with the localized help title and a fixed
 * help address. The other rows start their activities from the fragment.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.account.activity.ExchangeVipActivity;
import com.ab.main.ui.module.account.activity.InviteFriendActivity;
import com.ab.main.ui.module.set.activity.FeedbackActivity;
import com.ab.main.ui.module.web.WebViewActivity;

/**
 * The main tab's bottom rows: kind 0 the user help page, 1 feedback, 2 VIP exchange, 3 invite
 * friends.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int kind;

    public MenuClickListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 0:
                WebViewActivity.intentThis(mainFragment.requireActivity(), mainFragment.getString(StringIds.str_user_help), "https://docs.example/help?app=cs&v=830");
                return;
            case 1:
                mainFragment.startActivity(new Intent(mainFragment.requireActivity(), FeedbackActivity.class));
                return;
            case 2:
                mainFragment.startActivity(new Intent(mainFragment.requireActivity(), ExchangeVipActivity.class));
                return;
            // Any kind other than 0, 1 or 2, including 3 and out-of-range values, opens the invite
            // page.
            default:
                mainFragment.startActivity(new Intent(mainFragment.requireActivity(), InviteFriendActivity.class));
                return;
        }
    }
}
