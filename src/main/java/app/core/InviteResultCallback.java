/*
 * Writes the results of the invite-friend screen's two server requests into that screen's views.
 * The kind fixed at construction picks the handler: 0 treats the value as the invite code string,
 * and any other kind treats it as a BuyHistoryPage holding income data. Both paths check
 * isFinishing and look each view up by id, skipping a view that is not found. A late or partial
 * answer therefore leaves the screen as it was.
 */
package app.core;


import kotlin.Unit;
import android.widget.TextView;

import com.ab.main.base.vo.WSResultIncomeInfoVo;
import com.ab.main.ui.module.account.activity.InviteFriendActivity;

/**
 * Fills the invite-friend screen from server answers. Kind 0 receives the user's invite code (a String) and shows
 * it; kind 1 receives the invited-income response and shows the withdrawable balance and the settlement rate.
 * Results that arrive after the screen is finishing are ignored.
 */
public final class InviteResultCallback implements ProgressListener {
    public final InviteFriendActivity activity;
    public final int kind;

    public InviteResultCallback(InviteFriendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void setInviteCode(String code) {
        if (activity.isFinishing()) {
            return;
        }
        TextView codeView = activity.findViewById(ViewIds.inviteCodeTv);
        if (codeView != null) {
            codeView.setText(code);
        }
    }

    @Override
    public Object accept(Object value) {
        // Every kind other than 0 takes the income branch, not only 1.
        if (kind == 0) {
            setInviteCode((String) value);
        } else {
            BuyHistoryPage page = (BuyHistoryPage) value;
            // A failed request was already reported by the request's toast mode; the views keep their text.
            if (page != null && page.success && page.data instanceof WSResultIncomeInfoVo && !activity.isFinishing()) {
                WSResultIncomeInfoVo income = (WSResultIncomeInfoVo) page.data;
                TextView balanceView = activity.findViewById(ViewIds.enableAccountTv);
                // Balance and rate are checked separately, so a null rate still lets the balance
                // show.
                if (balanceView != null && income.getEnableIncome() != null) {
                    // toPlainString avoids exponent notation; for example, a value of 1E+2 shows
                    // as 100.
                    balanceView.setText(income.getEnableIncome().toPlainString());
                }
                TextView rateView = activity.findViewById(ViewIds.rateTv);
                if (rateView != null && income.getRateDesc() != null) {
                    rateView.setText(income.getRateDesc());
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
