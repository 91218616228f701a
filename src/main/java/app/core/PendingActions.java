/*
 * Lets outside code call the superclass back-press handling of a given activity.
 */
package app.core;

import androidx.activity.ComponentActivity;

/** Activity whose plain back press (the framework's, bypassing the dispatcher) {@link ExecRunnable} kind 9 runs. */
public class PendingActions extends ComponentActivity {
    /**
     * The method is static, so callers outside the class can reach the private method on any
     * instance.
     */
    public static void access$001(PendingActions activity) {
        activity.frameworkBackPressed();
    }

    private void frameworkBackPressed() {
        super.onBackPressed();
    }
}
