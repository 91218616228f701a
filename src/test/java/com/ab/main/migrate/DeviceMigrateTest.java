/*
 * Covers the device-migration entry and the foreground service behind it. The entry test clicks
 * the old-phone and new-phone rows and reads which screen each started. The service tests use
 * NotificationHelper, which starts DeviceMigrateService with an intent. deliver hands each queued
 * intent to one ServiceController, so a start, a progress update and a dismiss reach the same
 * service instance in order, and the foreground notification under id 308 is read after each.
 */
package com.ab.main.migrate;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.set.activity.DeviceMigrateActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;
import com.ab.main.ui.server.DeviceMigrateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import app.core.NotificationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The migration entry (send or receive); the migration foreground service and its progress notification. */
public class DeviceMigrateTest extends AppTest {
    @Test
    public void theEntryOpensTheSendOrTheReceiveScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        DeviceMigrateActivity activity = Robolectric.buildActivity(DeviceMigrateActivity.class,
                new Intent(app, DeviceMigrateActivity.class)).setup().get();
        ShadowApplication shadowApp = shadowOf(app);
        // The old-phone row leads to the sending screen and the new-phone row to the receiving
        // screen.
        activity.findViewById(R.id.oldPhoneLL).performClick();
        assertEquals(DeviceMigrateSendActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.newPhoneLL).performClick();
        assertEquals(DeviceMigrateReceiveActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Takes the service intent last queued by NotificationHelper, checks it targets
     * DeviceMigrateService, and runs onStartCommand with it. On null the controller is built and
     * created from that intent; otherwise the same instance gets the new intent, keeping its state
     * between steps. Returns the controller for the next call.
     */
    private static ServiceController<DeviceMigrateService> deliver(ServiceController<DeviceMigrateService> service) {
        Intent sent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        assertEquals(DeviceMigrateService.class.getName(), sent.getComponent().getClassName());
        if (service == null) service = Robolectric.buildService(DeviceMigrateService.class, sent).create();
        else service.withIntent(sent);
        // Flags 0 and start id 1 on every call; the service is judged only by what it shows and
        // whether it stops itself.
        return service.startCommand(0, 1);
    }

    @Test
    public void theServiceShowsStartProgressAndStops() {
        Context context = ApplicationProvider.getApplicationContext();
        // The start request; the service has to become a foreground service with this title.
        NotificationHelper.show(context, "Moving data");
        ServiceController<DeviceMigrateService> service = deliver(null);
        Notification started = shadowOf(service.get()).getLastForegroundNotification();
        // 308 is the notification id the service uses both for the foreground notice and for later
        // progress updates.
        assertEquals(308, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("Moving data", shadowOf(started).getContentTitle().toString());
        // Before any progress value arrives the bar is indeterminate.
        assertTrue(shadowOf(started).isIndeterminate());

        // A progress of 40 delivered to the running service updates the same notification through
        // NotificationManager.
        NotificationHelper.showProgress(context, 40, "Moving data");
        deliver(service);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = shadowOf(nm).getNotification(308);
        assertEquals(40, shadowOf(progress).getProgress());
        // The text is the progress string formatted with 40.
        assertEquals(context.getString(R.string.str_device_migrate_notify_progress, 40), shadowOf(progress).getContentText().toString());

        NotificationHelper.dismiss(context);
        deliver(service);
        // Dismiss makes the service stop itself rather than wait to be stopped.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void anUpdateBeforeTheStartShowsNothing() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationHelper.showProgress(context, 40, "Moving data");
        ServiceController<DeviceMigrateService> service = deliver(null);
        assertNull(shadowOf(service.get()).getLastForegroundNotification());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(308));
    }
}
