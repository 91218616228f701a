/*
 * Opens the about screen and taps its Compose rows through Screens.tapCompose, checking each row's
 * effect. The licence row starts WebViewActivity with a page address in KEY_URL. The switch stores
 * a flag in MmkvStore, and the update check ends in a toast.
 */
package com.ab.main.settings;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.set.activity.AboutInfoActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.StringIds;

import com.ab.main.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The about screen's rows: licences, the Wi-Fi download switch, the update check. */
public class AboutTest extends AppTest {
    @Test
    public void rowsOpenPagesStoreTheSwitchAndCheckTheVersion() {
        Context context = ApplicationProvider.getApplicationContext();
        AboutInfoActivity activity = Robolectric.buildActivity(AboutInfoActivity.class,
                new Intent(context, AboutInfoActivity.class)).setup().get();
        Screens.tapCompose(activity, activity.getString(StringIds.str_open_code));
        Intent page = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("KEY_URL").endsWith("opensource220514.html"));

        // The row is tapped with no label; the stored flag is then read with false as its default,
        // so only the tap can make it read true.
        Screens.tapCompose(activity, null);
        assertTrue(MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").getBoolean("WIFI_AUTO_DOWNLOAD_NEW_APK", false));

        Screens.tapCompose(activity, activity.getString(StringIds.str_check_update));
        String latest = activity.getString(StringIds.str_version_tip);
        // The toast comes some time after the tap, so Wait.until keeps polling until the latest
        // toast's text matches the up-to-date tip.
        assertTrue("this build is the newest", Wait.until(() -> latest.equals(ShadowToast.getTextOfLatestToast())));
    }
}
