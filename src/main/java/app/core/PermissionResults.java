/*
 * Forwards a granted-permission result to the record settings screen, which then refreshes its
 * permission display.
 */
package app.core;

import com.ab.main.ui.module.record.RecordConfigActivity;

/** What the record settings screen does once a permission it asked for is granted: show the new permission state. */
public final class PermissionResults {
    private PermissionResults() {
    }

    public static void handleGranted(RecordConfigActivity activity) {
        activity.refreshPermissionStatus();
    }
}
