/*
 * A static focus step run after the agreement shake ends; it is skipped for a finishing activity
 * so views on their way out are not touched.
 */
package app.core;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

/** The end of the shake that points at an unchecked agreement (AgreementShakeListener, TextColorAnimationListener). */
public abstract class CheckBoxHelper {

    /** Unless the activity is finishing, moves the focus to the agreement's check box. */
    public static void onAnimationFinished(Activity activity, CheckBox checkBox, TextView textView) {
        if (activity.isFinishing()) {
            return;
        }
        if (checkBox != null) {
            checkBox.requestFocus();
        } else {
            textView.requestFocus();
        }
    }
}
