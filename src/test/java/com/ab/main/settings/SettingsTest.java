/*
 * Drives SetActivity, built from a plain intent as the Mine tab starts it, and checks what each
 * row starts. click performs a row's click and pops the next started intent through
 * Screens.nextStarted. Rows are therefore checked one at a time, each intent consumed before the
 * next click. The second test compares the login password status before and after signing in
 * through Gateway, building a fresh activity each time.
 */
package com.ab.main.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.set.activity.AboutInfoActivity;
import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateActivity;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;
import com.ab.main.ui.module.set.activity.FeedbackActivity;
import com.ab.main.ui.module.set.activity.SetActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.StringIds;
import com.ab.main.R;

import com.ab.main.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The settings screen, started as the Mine tab starts it. */
public class SettingsTest extends AppTest {
    private static SetActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up at once.
        return Robolectric.buildActivity(SetActivity.class, new Intent(context, SetActivity.class)).setup().get();
    }

    private static Intent click(SetActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        return Screens.nextStarted();
    }

    @Test
    public void rowsOpenTheirScreensAndTheVersionShows() {
        SetActivity activity = open();
        TextView version = activity.findViewById(R.id.versionTv);
        // The version line is the app name, a space and the version name. The update tests treat
        // this 8.3.0 as older than 8.4.0.
        assertEquals(activity.getString(StringIds.app_name) + " 8.3.0", version.getText().toString());
        assertEquals(AboutInfoActivity.class.getName(), click(activity, R.id.aboutLL).getComponent().getClassName());
        assertEquals(DeviceMigrateActivity.class.getName(), click(activity, R.id.deviceMigrateLL).getComponent().getClassName());
        assertEquals(ExportDataManageActivity.class.getName(), click(activity, R.id.exportDataManageLL).getComponent().getClassName());
        assertEquals(AppPermissionManageActivity.class.getName(), click(activity, R.id.permissionManageLL).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(activity, R.id.feedbackLL).getComponent().getClassName());
        // The agreement rows pass their page to WebViewActivity in the KEY_URL extra. For the
        // privacy row the KEY_TITLE extra is checked as well.
        Intent user = click(activity, R.id.agreementUserLL);
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("https://web.site.example/useragreement.html", user.getStringExtra("KEY_URL"));
        Intent privacy = click(activity, R.id.agreementLL);
        assertEquals("https://web.site.example/privacypolicy.html", privacy.getStringExtra("KEY_URL"));
        assertEquals("Privacy Policy", privacy.getStringExtra("KEY_TITLE"));
    }

    @Test
    public void passwordStatusIsHiddenSignedOutAndAskedOfTheServerSignedIn() throws Exception {
        // Read right after building, with no wait, while no one is signed in.
        TextView status = open().findViewById(R.id.setLoginPasswordStatusTv);
        assertEquals(View.GONE, status.getVisibility());

        // After sign-in, the new activity asks the server whether a password is set. The answer
        // arrives asynchronously, so the status text is polled until it equals the
        // str_login_password_set string.
        com.ab.main.network.Gateway.signIn("13800000001", "pass1234");
        SetActivity signedIn = open();
        TextView shown = signedIn.findViewById(R.id.setLoginPasswordStatusTv);
        String set = signedIn.getString(StringIds.str_login_password_set);
        assertTrue(Wait.until(() -> set.equals(shown.getText().toString())));
        // Visibility is checked only after the text has arrived, since both change together once
        // the answer comes.
        assertEquals(View.VISIBLE, shown.getVisibility());
    }
}
