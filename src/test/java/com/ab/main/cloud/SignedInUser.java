/*
 * Helpers that leave a seeded account signed in and return its user id. byPassword asks Gateway
 * directly. byWechat plays WeChat's side instead: it feeds a successful authorization answer into
 * WXEntryActivity, then starts LoginActivity so the code is taken up when that screen resumes. The
 * answer must be delivered before the login screen is built, otherwise there is no code for it to
 * use.
 */
package com.ab.main.cloud;


import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.chatshare.wxapi.WXEntryActivity;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import backend.GatewayServer;


import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs a seeded user in through the app's own sign-in screens at the backend replacement (WS_LOGIN). */
public final class SignedInUser {
    private SignedInUser() {
    }


    /**
     * The mobile and password must match an account seeded in the test backend. The id comes from
     * the gateway's sign-in result.
     */
    public static String byPassword(String mobile, String password) throws Exception {
        return Gateway.signIn(mobile, password).getUserId();
    }

    /** WeChat answers the sign-in request through WXEntryActivity; the login screen takes the code up on resume. */
    public static String byWechat(String openId) throws Exception {
        Gateway.online();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        // errCode 0 marks the answer as a success. The code is a grant the test server issues for
        // this open id, so the backend will accept it.
        answer.code = GatewayServer.grantSignIn("WECHAT", openId);
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        // Polls until the session exists, and the assertion after it turns a timeout into a
        // readable failure.
        Gateway.await(UserSession::checkSession);
        assertTrue("signed in through WeChat", UserSession.checkSession());
        // Drains every recorded start so a later getNextStartedActivity in the calling test sees
        // only its own screens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen the sign-in opened
        }
        // Toasts and dialogs raised while signing in are cleared so later "latest toast" checks
        // are not misled.
        ShadowToast.reset();
        ShadowDialog.reset();
        return UserSession.getInstance().getUserId();
    }
}
