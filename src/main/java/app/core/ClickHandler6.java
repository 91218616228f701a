/*
 * Kind 1 copies a number out of the income label into the amount field. Any other kind sends that
 * field's text as the withdrawal amount, shows a loading indicator and hands the reply page to
 * ActionLambda.
 */
package app.core;


import kotlin.Unit;
import android.view.View;

import com.ab.main.ui.module.account.activity.InviteIncomeActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Clicks of the invite income screen: 0 applies to withdraw the entered amount, 1 fills in the whole income shown. */
public final class ClickHandler6 implements View.OnClickListener {
    /**
     * Matches an integer with an optional fraction: in "Income: 12.50" it finds 12.50, and "5."
     * yields 5.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    public final InviteIncomeActivity activity;
    public final int kind;

    public ClickHandler6(InviteIncomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            Matcher matcher = NUMBER.matcher(activity.binding.enableIncomeTv.getText());
            // With no number in the label, the field is cleared rather than left as it was.
            activity.binding.editText.setText(matcher.find() ? matcher.group() : "");
            return;
        }
        String amount = activity.binding.editText.getText().toString().trim();
        // An empty field sends nothing and shows no loading.
        if (amount.isEmpty()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        PayHelper.showLoading(activity, activity.getString(StringIds.str_loading));
        ApiClient.INSTANCE.postRequest("WS_APPLY_WITHDRAW", params, PageContent.class, ToastType.TOAST, new ProgressListener() {
            @Override
            public Object invoke(Object page) {
                new ActionLambda(activity, 10, page).invoke();
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
