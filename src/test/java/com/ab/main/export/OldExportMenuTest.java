/*
 * Opens the old chat export menu the way its intentThis helper starts it, and checks the gates a
 * tap on a chat source must pass before VoiceActivity starts. The gates are the storage
 * permission, an Android-version warning and, for an installed chat app above a version ceiling, a
 * second warning. The helpers share Robolectric's application and main looper: click and press
 * idle the looper so any dialog or started activity is recorded. The application's
 * getNextStartedActivity is then read to see what, if anything, was started. installed registers a
 * fake package whose version name the ceiling check compares.
 */
package com.ab.main.export;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.export.OldExportChatMenuActivity;
import com.ab.main.ui.module.export.old.activity.VoiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old chat-voice export menu and the gates before a source's voice list opens. */
public class OldExportMenuTest extends AppTest {
    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Grants the media and write-storage permissions so that a tap skips the permission dialog;
     * the last test leaves them out to reach that dialog.
     */
    private static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static OldExportChatMenuActivity openMenu() {
        // intentThis only needs some activity to start from, so a throwaway one is used; the
        // intent it records on the application then builds the real menu.
        OldExportChatMenuActivity.Companion.intentThis(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        OldExportChatMenuActivity menu = Robolectric.buildActivity(OldExportChatMenuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static Dialog click(OldExportChatMenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whatever dialog is latest, which may be an older one if the click showed none,
        // so callers compare or inspect it.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void installed(String packageName, String versionName) {
        // A fake installed app that has only a package name and a version name.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void weChatOpensItsVoiceListAfterTheAndroidVersionWarning() {
        grantStorage();
        Dialog warning = click(openMenu(), R.id.weChatLL);
        // Android 15 here: above Android 11 the warning comes first
        assertEquals(app().getString(R.string.str_android_version_high),
                ((TextView) warning.findViewById(R.id.contentTv)).getText().toString());
        press(warning, R.id.confirmTv);
        // Confirming the warning starts VoiceActivity for WeChat; the -1 default makes a missing
        // TYPE extra fail the check.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((int) CommonContent.ChatVoiceSource.SOURCE_WECHAT, next.getIntExtra(VoiceActivity.TYPE, -1));
    }

    @Test
    public void aChatAppAboveItsCeilingWarnsAgainAndCancellingOpensNothing() {
        grantStorage();
        // QQ at 8.9.95, a version the test's name places above its ceiling, so a second warning
        // follows the Android one.
        installed("com.tencent.mobileqq", "8.9.95");
        OldExportChatMenuActivity menu = openMenu();
        Dialog androidWarning = click(menu, R.id.qqLL);
        press(androidWarning, R.id.confirmTv);
        Dialog versionWarning = ShadowDialog.getLatestDialog();
        // A different dialog object proves the version warning is new and not the Android warning
        // still showing.
        assertNotSame(androidWarning, versionWarning);
        assertEquals(app().getString(R.string.str_old_export_content),
                ((TextView) versionWarning.findViewById(R.id.contentTv)).getText().toString());
        press(versionWarning, R.id.cancelTv);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // at the ceiling itself the list opens straight after the Android warning
        installed("com.tencent.tim", "3.4.9");
        // At the ceiling a single confirmation is enough, and TIM's favourites list opens with its
        // own source type.
        press(click(menu, R.id.timCollectLL), R.id.confirmTv);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals((int) CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT, next.getIntExtra(VoiceActivity.TYPE, -1));
    }

    @Test
    public void withoutStoragePermissionTheMenuAsksFirstAndOpensNothingOnRefusal() {
        // Storage isn't granted here, so the tap shows a request dialog; cancelling it must start
        // nothing.
        Dialog ask = click(openMenu(), R.id.workChatLL);
        assertTrue(ask.isShowing());
        press(ask, R.id.cancelTv);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
