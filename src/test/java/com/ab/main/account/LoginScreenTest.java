/*
 * Drives the login screen on Robolectric against the backend that Gateway.online starts. Tests
 * cover QQ sign-in, the WeChat answer through WXEntryActivity, the result-returning mode, the
 * agreement gate and the buttons for the other sign-in screens. GatewayServer.grantSignIn issues a
 * token or code that the backend will accept for an openid. qqSignsIn hands it to the app through
 * the Tencent.loginForTest hook, which is cleared after each test so it can't reach later tests.
 * The static helpers open the screen, tick the agreement and consume the next started activity;
 * the password and QR tests reuse started() and app().
 */
package com.ab.main.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;
import com.ab.chatshare.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.RuntimeFlags;
import app.core.StringIds;
import app.core.ViewIds;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen (LoginActivity, LoginClickListener, LoginActionTask) with the backend replacement. */
public class LoginScreenTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        RuntimeFlags.loginHandling = false; // a fresh process: no sign-in handled in the last 2 s
        Gateway.online();
    }

    @After
    public void stopBackend() {
        Tencent.loginForTest = null;
    }

    static ShadowApplication app() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext());
    }

    /** The login screen as IndexEventHandler opens it for a user who is not signed in. */
    static LoginActivity open(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Idles the main looper so work posted during setup has run before the test interacts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent loginIntent() {
        return new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class);
    }

    static void agree(Activity activity) {
        ((CheckBox) activity.findViewById(ViewIds.checkbox)).setChecked(true);
    }

    static Intent started() {
        // Sign-in finishes asynchronously, so this waits until a start is recorded. It then
        // consumes that start, so the next call sees the following one.
        Gateway.await(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    /** QQ hands the app an openid and access token, as the QQ app would after the user agreed. */
    static void qqSignsIn(String openId) {
        String token = GatewayServer.grantSignIn("QQ", openId);
        // When the app starts QQ login, the listener at once gets a JSON answer carrying the
        // openid and the granted access_token.
        Tencent.loginForTest = listener -> {
            try {
                listener.onComplete(new JSONObject().put("openid", openId).put("access_token", token));
            } catch (Exception e) {
                // JSONObject.put declares a checked exception, and wrapping it in AssertionError
                // fails the test instead of leaving the listener unanswered.
                throw new AssertionError(e);
            }
        };
    }

    @Test
    public void qqSignInStoresTheSessionAndOpensMain() {
        LoginActivity activity = open(loginIntent());
        agree(activity);
        qqSignsIn("qq-open-1");
        activity.findViewById(ViewIds.qqLoginTv).performClick();
        Intent next = started();
        // Both the user id and the session token must be stored by the time main opens.
        assertFalse(MmkvStore.getString2("USER_ID", "").isEmpty());
        assertFalse(MmkvStore.getString2("TOKEN", "").isEmpty());
        assertNotNull("signed in: the main screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** WeChat answers the sign-in request through WXEntryActivity; the login screen takes the code up on resume. */
    @Test
    public void weChatsSignInAnswerIsTakenUpOnResumeAndOpensMain() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        // errCode 0 marks success. onResp keeps the code and finishes the entry screen, and the
        // login screen opened afterwards takes it up on resume without a click.
        answer.errCode = 0;
        answer.code = GatewayServer.grantSignIn("WECHAT", "wx-open-1");
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        LoginActivity activity = open(loginIntent());
        Intent next = started();
        assertEquals("", MmkvStore.getString("WECHAT_PENDING_AUTH_CODE", "")); // a code is tried once
        assertFalse(MmkvStore.getString2("TOKEN", "").isEmpty());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScreenOpenedForAResultReturnsOkAndStays() {
        // With finish_with_result set, success sets RESULT_OK and finishes the screen instead of
        // opening main.
        Intent forResult = loginIntent().putExtra("finish_with_result", true);
        LoginActivity activity = open(forResult);
        agree(activity);
        qqSignsIn("qq-open-2");
        activity.findViewById(ViewIds.qqLoginTv).performClick();
        // No activity starts in this mode, so the test waits on finishing instead of using
        // started().
        Gateway.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull("no main screen when a result is expected", app().getNextStartedActivity());
    }

    @Test
    public void nothingStartsUntilTheAgreementIsTicked() {
        LoginActivity activity = open(loginIntent());
        qqSignsIn("qq-open-3");
        activity.findViewById(ViewIds.qqLoginTv).performClick();
        activity.findViewById(ViewIds.passwordTv).performClick();
        // Awaiting a condition that never holds lets pending asynchronous work run out before
        // checking that nothing happened.
        Gateway.await(() -> false);
        // Both clicks are refused with the agreement toast, so no screen starts and no user id is
        // stored.
        assertEquals(activity.getString(StringIds.str_agreement_tip), ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
    }

    @Test
    public void theOtherMethodsOpenTheirScreens() {
        LoginActivity activity = open(loginIntent());
        agree(activity);
        activity.findViewById(ViewIds.passwordTv).performClick();
        assertEquals(PasswordLoginActivity.class.getName(), started().getComponent().getClassName());
        // Each started() consumes one start, so this assertion sees the scan screen rather than
        // the password screen again.
        activity.findViewById(ViewIds.wechatScanLoginTv).performClick();
        assertEquals(WechatScanLoginActivity.class.getName(), started().getComponent().getClassName());
        activity.findViewById(com.ab.main.R.id.toolbarRightTv).performClick();
        // The contact dialog appears only after the main looper runs its posted work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("contact us shows the contact channels", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutTheWechatAppItsTipShows() {
        LoginActivity activity = open(loginIntent());
        agree(activity);
        // No WeChat app is installed on the Robolectric device, so the WeChat button shows a tip
        // dialog and starts nothing.
        activity.findViewById(ViewIds.wechatLoginLL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        assertTrue(tip.isShowing());
        assertNull(app().getNextStartedActivity());
    }
}
