/*
 * Sends explicit intents to DeviceMigrateService with START, UPDATE or STOP actions. show starts
 * the service in the foreground with a title, showProgress sends the title and the percent, and
 * showResult and dismiss both send STOP. Only show uses startForegroundService; the rest use
 * startService.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.ab.main.ui.server.DeviceMigrateService;

/** Drives the device-migration foreground notification: start it with a title, update its progress, end it. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static void show(Context context, String title) {
        // A service started this way must call startForeground soon, or the system stops it with
        // an error.
        context.startForegroundService(intent(context, "com.ab.main.device_migrate.START").putExtra("title", title));
    }

    public static void showProgress(Context context, int percent, String title) {
        // percent is passed unchanged as the progress extra, with no range check here.
        context.startService(intent(context, "com.ab.main.device_migrate.UPDATE")
                .putExtra("title", title).putExtra("progress", percent));
    }

    public static void showResult(Context context) {
        dismiss(context);
    }

    public static void dismiss(Context context) {
        context.startService(intent(context, "com.ab.main.device_migrate.STOP"));
    }

    private static Intent intent(Context context, String action) {
        // Naming the service class makes every intent explicit, so only that service receives it.
        return new Intent(context, DeviceMigrateService.class).setAction(action);
    }
}
