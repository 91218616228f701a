/*
 * Checks the update offer of the about screen against versions that each test publishes with
 * GatewayServer.release before checking. checkUpdate builds AboutInfoActivity, taps its
 * check-update entry by its label through Screens.tapCompose and waits for a dialog, which it
 * returns. The second test runs two checks in a row, so it resets the recorded dialog in between.
 */
package com.ab.main.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.base.utils.SharedPreferenceUtil;
import com.ab.main.ui.module.set.activity.AboutInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.core.StringIds;
import com.ab.main.R;
import backend.GatewayServer;

import com.ab.main.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WS_VERSION offers a newer version; the dialog, "don't remind", a forced update. */
public class SelfUpdateTest extends AppTest {
    private static Dialog checkUpdate() {
        Context context = ApplicationProvider.getApplicationContext();
        AboutInfoActivity activity = Robolectric.buildActivity(AboutInfoActivity.class,
                new Intent(context, AboutInfoActivity.class)).setup().get();
        Screens.tapCompose(activity, activity.getString(StringIds.str_check_update));
        // The update check answers asynchronously, so the dialog is polled for rather than read
        // right after the tap; a timeout fails this assert.
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsOffered() {
        // Version 8.4.0 with a minimum of 6.0.0. The app's 8.3.0, the name SettingsTest reads, is
        // older than 8.4.0 but not below the minimum, so the offer is optional.
        GatewayServer.release(840, "8.4.0", "6.0.0");
        Dialog offer = checkUpdate();
        // The title and content come from the text that release builds: "Version " or "Release "
        // followed by the version name.
        assertEquals("Version 8.4.0", ((TextView) offer.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Release 8.4.0.", ((TextView) offer.findViewById(R.id.contentTv)).getText().toString());
        // Showing the offer leaves the offered code 840 stored under NEW_VERSION_CODE.
        assertEquals(840, SharedPreferenceUtil.INSTANCE.getValueInt("NEW_VERSION_CODE"));
    }

    @Test
    public void dontRemindStoresTheVersionAndAForcedUpdateCannotBeRefused() {
        GatewayServer.release(840, "8.4.0", "6.0.0");
        Dialog offer = checkUpdate();
        CheckBox notTip = offer.findViewById(R.id.notTipCb);
        assertEquals(View.VISIBLE, notTip.getVisibility());
        notTip.setChecked(true);
        offer.findViewById(R.id.cancelTv).performClick();
        assertEquals(840, SharedPreferenceUtil.INSTANCE.getValueInt("NO_TIP_VERSION"));

        // This release names 8.5.0 as its own minimum, so 8.3.0 is below it and the update becomes
        // a forced one. Its dialog hides the checkbox and cannot be cancelled.
        GatewayServer.release(850, "8.5.0", "8.5.0");
        // Clears the dialog that Robolectric records, so checkUpdate waits for the new dialog
        // instead of returning the first one at once.
        ShadowDialog.reset();
        Dialog forced = checkUpdate();
        assertEquals(View.GONE, forced.findViewById(R.id.notTipCb).getVisibility());
        assertFalse(org.robolectric.Shadows.shadowOf(forced).isCancelable());
    }
}
