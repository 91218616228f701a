/*
 * Checks phone-and-password sign-in on Robolectric against the backend. The right password stores
 * the session and opens main, and a wrong one leaves the screen open with the server's message as
 * a toast. A missing agreement or a malformed number is refused before anything is sent. submit
 * fills both fields, sets the agreement box and taps confirm. LoginScreenTest.started and app read
 * the activities the screen starts. Each test starts with the login-handling flag cleared and the
 * backend online.
 */
package com.ab.main.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.RuntimeFlags;
import app.core.StringIds;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Phone + password sign-in (PasswordLoginActivity, PasswordLoginViewModel) with the backend replacement. */
public class PasswordLoginTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        RuntimeFlags.loginHandling = false;
        Gateway.online();
    }

    /** The intent LoginActivity.launchIntent sends for the "password" option. */
    static PasswordLoginActivity open() {
        // finish_with_result false means a successful sign-in opens main instead of returning a
        // result.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PasswordLoginActivity.class)
                .putExtra("finish_with_result", false);
        return Robolectric.buildActivity(PasswordLoginActivity.class, intent).setup().get();
    }

    static void submit(PasswordLoginActivity activity, String mobile, String password, boolean agreed) {
        ((EditText) activity.findViewById(ViewIds.userIdEt)).setText(mobile);
        ((EditText) activity.findViewById(ViewIds.pwdEt)).setText(password);
        ((CheckBox) activity.findViewById(ViewIds.checkbox)).setChecked(agreed);
        activity.findViewById(ViewIds.confirmTv).performClick();
    }

    @Test
    public void theRightPasswordSignsInAndOpensMain() {
        PasswordLoginActivity activity = open();
        submit(activity, "13800000001", "pass1234", true);
        Intent next = LoginScreenTest.started();
        assertNotNull("signed in: the main screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The backend's account for this number has id 100001, stored under USER_ID.
        assertEquals("100001", MmkvStore.getString2("USER_ID", ""));
        assertFalse(MmkvStore.getString2("TOKEN", "").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordIsShownAndTheScreenStays() {
        PasswordLoginActivity activity = open();
        submit(activity, "13800000001", "not-it", true);
        // The refusal comes back as a toast after the request, so the test waits for one to
        // appear.
        Gateway.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertFalse(activity.isFinishing());
        assertNull(LoginScreenTest.app().getNextStartedActivity());
    }

    @Test
    public void nothingIsSentWithoutTheAgreementOrWithABadNumber() {
        PasswordLoginActivity activity = open();
        submit(activity, "13800000001", "pass1234", false);
        Gateway.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(StringIds.str_agreement_tip), ShadowToast.getTextOfLatestToast());
        // A five-digit number fails the local check. Waiting for a second toast keeps the first,
        // agreement, toast from being read again.
        submit(activity, "12345", "pass1234", true);
        Gateway.await(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(activity.getString(StringIds.str_mobile_invalid), ShadowToast.getTextOfLatestToast());
        // Lets any stray request finish before confirming that nothing was stored and nothing
        // started.
        Gateway.await(() -> false);
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertNull(LoginScreenTest.app().getNextStartedActivity());
    }
}
