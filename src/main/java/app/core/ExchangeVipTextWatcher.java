/*
 * Text watcher for ExchangeVipActivity in which the branch value picks which form field it serves.
 * Only afterTextChanged does any work: it shows or hides an ImageView depending on whether the
 * edited text is empty, then enables a TextView when the input fields it needs hold non-blank
 * text. Branch 0 checks a single field and enables its own button; branch 1 and every other value
 * share one button that needs two fields filled, so each of those watchers recomputes it from both
 * fields rather than from the edited text alone. The activity's binding must be set before any
 * text change.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ab.main.ui.module.account.activity.ExchangeVipActivity;

public final class ExchangeVipTextWatcher implements TextWatcher {
    /**
     * 0 selects the single-field form; 1 or any other value selects the two-field form, and those
     * two cases differ only in which icon they toggle.
     */
    public final int branch;
    public final ExchangeVipActivity activity;

    public ExchangeVipTextWatcher(ExchangeVipActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }

    private final void beforeFirstFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void onFirstFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void beforeSecondFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void onSecondFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void beforeThirdFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void onThirdFieldChanged(int i, int i1, int i2, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (branch) {
            case 0: {
                ExchangeVipActivity activity = this.activity;
                ObjectBundle mBinding = activity.binding;
                if (mBinding == null) {
                    // When the binding is not set yet, throwUninitialized is called and the
                    // following throw null ends the path, so the view code below never runs with a
                    // null binding.
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The icon shows for any character, even spaces. The button uses
                // StringUtils.isBlank instead, so the icon and the button can disagree.
                boolean z = TextUtils.isEmpty(editable);
                ((ImageView) mBinding.slot4).setVisibility(z ? View.GONE : View.VISIBLE);
                ObjectBundle mBinding2 = activity.binding;
                if (mBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ObjectBundle mBinding3 = mBinding2;
                if (mBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The field's text is read from the view rather than from editable; if getText
                // returns null, String.valueOf yields the four letters "null", which is not blank.
                String string = String.valueOf(((AppCompatEditText) mBinding3.slot9).getText());
                boolean isBlankFuture = StringUtils.isBlank(string);
                ((TextView) mBinding2.slot7).setEnabled(!isBlankFuture);
                return;
            }

            case 1: {
                ExchangeVipActivity activity = this.activity;
                ObjectBundle mBinding = activity.binding;
                if (mBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Branch 1 toggles the slot3 icon, where the default branch toggles slot5; apart
                // from that the two cases run the same logic.
                boolean z = TextUtils.isEmpty(editable);
                ((ImageView) mBinding.slot3).setVisibility(z ? View.GONE : View.VISIBLE);
                ObjectBundle mBinding2 = activity.binding;
                if (mBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ObjectBundle mBinding3 = mBinding2;
                if (mBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                String string = String.valueOf(((AppCompatEditText) mBinding3.slot8).getText());
                boolean isBlank = StringUtils.isBlank(string);
                // z2 stays false when the slot8 field is blank, so slot10 is read only when slot8
                // has content; for example, slot8 "abc" with slot10 "  " leaves the button
                // disabled.
                boolean z2 = false;
                if (!isBlank) {
                    ObjectBundle mBinding4 = activity.binding;
                    if (mBinding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    String newString = String.valueOf(((AppCompatEditText) mBinding4.slot10).getText());
                    z2 = !StringUtils.isBlank(newString);
                }
                ((TextView) mBinding2.slot6).setEnabled(z2);
                return;
            }

            default: {
                ExchangeVipActivity activity = this.activity;
                ObjectBundle mBinding = activity.binding;
                if (mBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Same rule as branch 1 but for the slot5 icon, so this watcher also refreshes the
                // shared slot6 button from both fields.
                boolean z = TextUtils.isEmpty(editable);
                ((ImageView) mBinding.slot5).setVisibility(z ? View.GONE : View.VISIBLE);
                ObjectBundle mBinding2 = activity.binding;
                if (mBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ObjectBundle mBinding3 = mBinding2;
                if (mBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                String string = String.valueOf(((AppCompatEditText) mBinding3.slot8).getText());
                boolean isBlank = StringUtils.isBlank(string);
                boolean z2 = false;
                if (!isBlank) {
                    ObjectBundle mBinding4 = activity.binding;
                    if (mBinding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    String newString = String.valueOf(((AppCompatEditText) mBinding4.slot10).getText());
                    z2 = !StringUtils.isBlank(newString);
                }
                ((TextView) mBinding2.slot6).setEnabled(z2);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // The before-change and in-change callbacks return for every branch; all updates wait for
        // afterTextChanged.
        switch (this.branch) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.branch) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
