/*
 * Drives the settings screens of a signed-in user through Robolectric and checks the UI, the
 * stored session and the server state. Each test starts from startBackend, which stores an
 * agreement version and signs in the test account. The helpers find dialogs by searching their
 * view trees for text, so a dialog is identified by what it says. After a UI action the tests
 * either wait on a condition or run the main looper before asserting, and several end by calling
 * the server directly to confirm the change took effect there.
 */
package com.ab.main.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.set.activity.SelfInfoDataActivity;
import com.ab.main.ui.module.set.activity.SetActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.ab.main.ui.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import app.core.BuyHistoryPage;
import app.core.LoginResponse;
import app.core.MmkvStore;
import app.core.StringIds;
import app.core.UserSession;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, login password, closing the account and revoking the agreement, for a signed-in user. */
public class AccountSettingsTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        // Stores a non-zero agreement version, so the revocation test can see it reset to 0.
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        Gateway.signIn("13800000001", "pass1234");
    }

    /**
     * Waits until the latest dialog is showing and contains the text, then asserts again so that a
     * timeout fails with every text the dialog does show.
     */
    static Dialog dialog(String text) {
        Gateway.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(ShadowDialog.getLatestDialog(), text));
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue("a dialog saying: " + text + ", not: " + texts(d.getWindow().getDecorView()), contains(d, text));
        return d;
    }

    static boolean contains(Dialog d, String text) {
        // A dialog without a window counts as not containing the text instead of failing on the
        // null window.
        return d.getWindow() != null && containsText(d.getWindow().getDecorView(), text);
    }

    static String texts(android.view.View v) {
        // A TextView ends the walk on its branch and its text is followed by a bar, so a title "A"
        // above a button "OK" yields "A|OK|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    static boolean containsText(android.view.View v, String text) {
        // Substring match, depth first, stopping at the first TextView that contains the text.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (containsText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    static SetActivity settings() {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(SetActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SetActivity.class)).setup().get();
    }

    @Test
    public void personalInfoShowsTheUserAndAsksBeforeDeleting() {
        SetActivity set = settings();
        set.findViewById(ViewIds.selfInfoDataLL).performClick();
        Intent intent = LoginScreenTest.started();
        assertEquals(SelfInfoDataActivity.class.getName(), intent.getComponent().getClassName());
        SelfInfoDataActivity info = Robolectric.buildActivity(SelfInfoDataActivity.class, intent).setup().get();
        assertEquals("Normal user", ((TextView) info.findViewById(ViewIds.nameTv)).getText().toString());
        assertEquals(info.getString(StringIds.str_other_login), ((TextView) info.findViewById(ViewIds.longinTypeTv)).getText().toString());

        info.findViewById(ViewIds.deleteInfoTv).performClick();
        // The confirm dialog must carry the delete tip before cancel is tapped.
        Dialog ask = dialog(info.getString(StringIds.str_delete_info_tip));
        ask.findViewById(ViewIds.cancelTv).performClick();
        // The condition is never true, so the await runs its full course before the user id is
        // checked.
        Gateway.await(() -> false);
        // The id stored at sign-in is still there, so the cancel deleted nothing.
        assertEquals("100001", MmkvStore.getString2("USER_ID", ""));
    }

    @Test
    public void closingTheAccountAsksTwiceThenClosesItAndClearsTheSession() {
        SetActivity set = settings();
        set.findViewById(ViewIds.deleteLL).performClick();
        // Running the looper lets the first confirm dialog show before its button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTv).performClick();
        // The second confirmation must carry the close-account text before it is confirmed.
        dialog(set.getString(StringIds.str_close_account_confirm)).findViewById(ViewIds.confirmTv).performClick();
        // Advances the main looper's clock four seconds, so messages posted with a delay of up to
        // that long run before the completion dialog is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog done = dialog(set.getString(StringIds.str_close_account_complete));
        done.findViewById(ViewIds.confirmTv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The stored session values, the in-memory flag and the cached user info must all be
        // cleared.
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertEquals("", MmkvStore.getString2("TOKEN", ""));
        assertFalse("signed out", UserSession.loggedIn);
        assertEquals("", UserInfoUtil.INSTANCE.userInfoVo().getUserId());
        HashMap<String, Object> login = new HashMap<>();
        login.put("type", "PASSWORD");
        login.put("mobile", "13800000001");
        login.put("password", "pass1234");
        // Signing in again with the old credentials must fail, which shows the server closed the
        // account and the app did not only sign out.
        assertFalse("the account is gone at the server", Gateway.post("WS_LOGIN", login, LoginResponse.class).success);
    }

    @Test
    public void revokingTheAgreementDropsItAndSignsOut() {
        SetActivity set = settings();
        set.findViewById(ViewIds.revocationAgreementUserLL).performClick();
        dialog(set.getString(StringIds.str_revocation_tip)).findViewById(ViewIds.confirmTv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The version stored in startBackend is reset to 0 on revocation.
        assertEquals(0L, MmkvStore.getLong2("AGREEMENT_VERSION"));
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        // Revoking also signs out and closes the settings screen.
        assertTrue(set.isFinishing());
    }

    static SetLoginPasswordActivity passwordScreen() {
        return Robolectric.buildActivity(SetLoginPasswordActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SetLoginPasswordActivity.class)).setup().get();
    }

    @Test
    public void aNewLoginPasswordIsSetAtTheServer() {
        SetLoginPasswordActivity activity = passwordScreen();
        EditText mobile = activity.findViewById(ViewIds.mobileEt);
        // The mobile field is locked once the credential query has filled it, so waiting on that
        // keeps the test from typing before the screen is ready.
        Gateway.await(() -> !mobile.isEnabled());
        assertEquals("the bound number from the credential query, locked", "13800000001", mobile.getText().toString());
        ((EditText) activity.findViewById(ViewIds.passwordEt)).setText("newpass1");
        ((EditText) activity.findViewById(ViewIds.confirmPasswordEt)).setText("newpass1");
        activity.findViewById(ViewIds.saveTv).performClick();
        // Waits for the screen to close; the toast and a fresh sign-in then show the change
        // reached the server.
        Gateway.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(StringIds.str_set_credential_success), ShadowToast.getTextOfLatestToast());
        HashMap<String, Object> login = new HashMap<>();
        login.put("type", "PASSWORD");
        login.put("mobile", "13800000001");
        login.put("password", "newpass1");
        // A password sign-in with the new password is sent straight to the server, bypassing the
        // app.
        BuyHistoryPage answer = Gateway.post("WS_LOGIN", login, LoginResponse.class);
        assertTrue("the new password signs in", answer.success);
    }

    @Test
    public void aPasswordNotConfirmedIsRefusedBeforeSending() {
        SetLoginPasswordActivity activity = passwordScreen();
        ((EditText) activity.findViewById(ViewIds.passwordEt)).setText("newpass1");
        ((EditText) activity.findViewById(ViewIds.confirmPasswordEt)).setText("newpass2");
        // The two entries differ, so the check happens before any request and the screen stays
        // open.
        activity.findViewById(ViewIds.saveTv).performClick();
        Gateway.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(StringIds.str_password_mismatch), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setPasswordFromSettingsAsksToSignInAgainThenOpensThePasswordScreen() {
        SetActivity set = settings();
        set.findViewById(ViewIds.setLoginPasswordLL).performClick();
        // Without a fresh sign-in, the settings row opens the login screen, asking for credential
        // setup and a result back.
        Intent next = LoginScreenTest.started();
        assertEquals(com.ab.main.ui.module.frameset.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("credential_setup", next.getStringExtra("auth_target"));
        assertTrue(next.getBooleanExtra("finish_with_result", false));
        // A cancelled sign-in result must start nothing.
        shadowOf(set).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertNull("the sign-in was left: nothing opens", LoginScreenTest.app().getNextStartedActivity());

        set.findViewById(ViewIds.setLoginPasswordLL).performClick();
        next = LoginScreenTest.started();
        // An OK result is what opens the password screen.
        shadowOf(set).receiveResult(next, Activity.RESULT_OK, null);
        Intent password = LoginScreenTest.started();
        assertNotNull("signed in again: the password screen opens", password);
        assertEquals(SetLoginPasswordActivity.class.getName(), password.getComponent().getClassName());
    }
}
