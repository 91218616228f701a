package com.ab.main.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.R;
import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.MmkvStore;
import app.core.NotificationPermission;
import app.core.StringIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Each permission row shows its state; a refused one asks for it, a granted one opens the system settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManageTest {
    @BeforeClass
    public static void keys() {
        TestKeyStore.install();
    }

    @Before
    public void clean() {
        MmkvStore.clearAll();
    }

    @Test
    public void recordRowAsksWhileRefusedAndOpensSettingsOnceGranted() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<AppPermissionManageActivity> controller = Robolectric.buildActivity(
                AppPermissionManageActivity.class, new Intent(context, AppPermissionManageActivity.class)).setup();
        AppPermissionManageActivity activity = controller.get();
        TextView record = activity.findViewById(R.id.recordTipTV);
        assertEquals(activity.getString(StringIds.str_permission_fail), record.getText().toString());
        activity.findViewById(R.id.recordLL).performClick();
        assertNotNull("the microphone tip comes before the system request", ShadowDialog.getLatestDialog());

        shadowOf((Application) context).grantPermissions("android.permission.RECORD_AUDIO");
        controller.pause().resume();
        assertEquals(activity.getString(StringIds.str_permission_pass), record.getText().toString());
        activity.findViewById(R.id.recordLL).performClick();
        Intent settings = Screens.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void aDoNotAskKeptUnderTheOldKeyKeepsTheSettingsHintOnEveryAsk() {
        String oldKey = NotificationPermission.permissions.toString();
        MmkvStore.storeFor(oldKey).encode(oldKey, true);
        AppPermissionManageActivity activity = Robolectric.buildActivity(AppPermissionManageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), AppPermissionManageActivity.class)).setup().get();
        String hinted = activity.getString(StringIds.str_apply_notification) + activity.getString(StringIds.str_apply_notification_set);
        for (int ask = 0; ask < 2; ask++) {
            activity.findViewById(R.id.notificationLL).performClick();
            assertEquals(hinted, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString());
        }
    }
}
