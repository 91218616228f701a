/*
 * Reacts only when the box becomes checked: the CONFIRM haptic plays then, and unchecking stays
 * silent. performHapticFeedback can do nothing when haptics are turned off for the view or for the
 * system.
 */
package app.core;

import android.view.HapticFeedbackConstants;
import android.widget.CompoundButton;

/** Kind 0: the agreement check box; checking it gives a confirming haptic tick. */
public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public AgreementCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        }
    }
}
