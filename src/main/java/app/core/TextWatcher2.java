/*
 * Watches the withdrawal amount field and, after each edit, updates the activity's binding. The
 * other two callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.main.ui.module.account.activity.InviteIncomeActivity;

/** Withdrawal amount input of the income screen (kind 0): editing clears the error, and withdrawal is enabled only for an amount above 0. */
public final class TextWatcher2 implements TextWatcher {
    public final InviteIncomeActivity activity;
    public final int kind;

    public TextWatcher2(InviteIncomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double amount;
        try {
            // Empty or unparsable text counts as 0. So "abc", "" and "-3" all disable confirm,
            // while "0.5" enables it.
            amount = Double.parseDouble(s.toString().trim());
        } catch (NumberFormatException e) {
            amount = 0d;
        }
        // The error line is hidden on every edit, whether or not the amount is valid.
        activity.binding.errorTv.setVisibility(View.GONE);
        activity.binding.confirmTv.setEnabled(amount > 0d);
    }
}
