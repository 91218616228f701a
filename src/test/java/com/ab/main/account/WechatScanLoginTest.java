/*
 * Exercises the WeChat QR sign-in screen on Robolectric against the backend.
 * DiffDevOAuthFactory.authForTest is set to a lambda that receives the app's listener and calls
 * its QR, scanned and finish callbacks, and it is cleared after each test. Tests cover success, a
 * rejected code, an unreachable server with the refresh link, the agreement gates and the two
 * navigation buttons. open stores the current time as the agreement version and passes
 * finish_with_result false, so success opens main. status reads the scan status text, and qrPng
 * encodes an empty 8-by-8 bitmap as PNG bytes for the QR callback.
 */
package com.ab.main.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;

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

/** WeChat QR sign-in (WechatScanLoginActivity, WechatScanClickListener) with the backend replacement. */
public class WechatScanLoginTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        RuntimeFlags.loginHandling = false;
        Gateway.online();
    }

    @After
    public void stopBackend() {
        DiffDevOAuthFactory.authForTest = null;
    }

    /** The intent LoginActionTask builds for the "scan" option, after the user agreed. */
    static WechatScanLoginActivity open() {
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WechatScanLoginActivity.class)
                .putExtra("finish_with_result", false);
        return Robolectric.buildActivity(WechatScanLoginActivity.class, intent).setup().get();
    }

    static String status(WechatScanLoginActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.scanStatusTv)).getText().toString();
    }

    static byte[] qrPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The gate takes the agreement time the last login answer named: one newer than the stored agreement closes the screen. */
    @Test
    public void anAgreementNewerThanTheOneAgreedToClosesTheScreen() {
        // 86400000 ms is one day, so the published agreement is newer than the version open()
        // stores. The sign-in below brings that newer time to the app.
        GatewayServer.publishAgreement(System.currentTimeMillis() + 86400000L);
        Gateway.signIn("13800000001", "pass1234");
        assertTrue(open().isFinishing());
    }

    @Test
    public void aScannedCodeSignsInAndOpensMain() {
        // The code is one the backend will accept for this openid.
        String code = GatewayServer.grantSignIn("WECHAT", "wx-open-100002");
        // The callbacks run in order: QR received, code scanned, then authorization finished OK
        // with the granted code.
        DiffDevOAuthFactory.authForTest = listener -> {
            listener.onAuthGotQrcode("qr.png", qrPng());
            listener.onQrcodeScanned();
            listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, code);
        };
        WechatScanLoginActivity activity = open();
        Intent next = LoginScreenTest.started();
        assertNotNull("signed in: the main screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The scanned account's user id is 100002.
        assertEquals("100002", MmkvStore.getString2("USER_ID", ""));
        // The QR view holds the image decoded from the PNG bytes.
        assertNotNull(((ImageView) activity.findViewById(ViewIds.qrCodeIv)).getDrawable());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheAgreementTheScreenCloses() {
        // Unlike open(), no agreement time is stored here, so the screen finishes during setup.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WechatScanLoginActivity.class);
        WechatScanLoginActivity activity = Robolectric.buildActivity(WechatScanLoginActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSignShowsTheRefreshLinkAndRefreshFetchesANewCode() throws Exception {
        // With the server stopped, the sign step fails and the status shows the sign-failed text.
        GatewayServer.stop(); // the server can't be reached
        WechatScanLoginActivity activity = open();
        Gateway.await(() -> status(activity).equals(activity.getString(StringIds.str_scan_status_sign_failed)));
        assertEquals(activity.getString(StringIds.str_scan_status_sign_failed), status(activity));
        View refresh = activity.findViewById(ViewIds.refreshQrTv);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        GatewayServer.start(0);
        // This time only a QR arrives, so the status ends at ready and the refresh link hides.
        DiffDevOAuthFactory.authForTest = listener -> listener.onAuthGotQrcode("qr.png", qrPng());
        refresh.performClick();
        Gateway.await(() -> status(activity).equals(activity.getString(StringIds.str_scan_status_ready)));
        assertEquals(activity.getString(StringIds.str_scan_status_ready), status(activity));
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void aRejectedCodeShowsTheFailureAndSignsNobodyIn() {
        // The backend never granted this code, so it is rejected, the failure status shows, and
        // the screen stays open.
        DiffDevOAuthFactory.authForTest = listener -> listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, "not-issued");
        WechatScanLoginActivity activity = open();
        Gateway.await(() -> status(activity).equals(activity.getString(StringIds.str_scan_status_failed)));
        assertEquals(activity.getString(StringIds.str_scan_status_failed), status(activity));
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelLeadsBackToTheLoginScreenAndAccountLoginToPassword() {
        WechatScanLoginActivity activity = open();
        // Account login opens the password screen and leaves the scan screen running.
        activity.findViewById(ViewIds.accountLoginTv).performClick();
        assertEquals(PasswordLoginActivity.class.getName(), LoginScreenTest.started().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // Cancel reopens the login screen and finishes the scan screen, and nothing else starts
        // after it.
        activity.findViewById(ViewIds.cancelScanLoginBtn).performClick();
        Intent login = LoginScreenTest.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(LoginScreenTest.app().getNextStartedActivity());
    }
}
