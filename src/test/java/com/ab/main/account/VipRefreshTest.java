/*
 * Checks that opening MainActivity re-logs in the stored user. A membership paid for after sign-in
 * then shows up as SUPPER_VIP, and a stored token the server no longer accepts clears the session.
 * openMain answers bindService for MusicPlayerService with the binder of one service instance, so
 * that main can connect to its player. Before each test, the analytics refresh time is reset and
 * the agreement version is set to the current time.
 */
package com.ab.main.account;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.server.MusicPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;

import app.core.Analytics;
import app.core.BuyHistoryPage;
import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's resume re-logs in the stored user after its interval (Analytics, VipRefreshJob). */
public class VipRefreshTest extends AppTest {
    /**
     * Created on the first openMain call and reused by later calls and tests in the same class.
     */
    private static ServiceController<MusicPlayerService> player;

    @Before
    public void startBackend() throws Exception {
        Analytics.lastRefreshMillis = 0L; // a fresh process: no refresh yet
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
    }

    /** The main frame as LoginFlow opens it, with its player service bindable as on a device. */
    static MainActivity openMain() {
        return openMain(null);
    }

    static MainActivity openMain(Integer tab) {
        Application app = ApplicationProvider.getApplicationContext();
        if (player == null) player = Robolectric.buildService(MusicPlayerService.class).create();
        // Robolectric answers bindService for this component with the binder returned by onBind
        // for the media session action.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                player.get().onBind(new Intent("androidx.media3.session.MediaSessionService")));
        Intent intent = new Intent(app, MainActivity.class);
        // extra_main_tab is set only when a tab is given, so openMain() leaves main on its default
        // tab.
        if (tab != null) intent.putExtra("extra_main_tab", tab.intValue());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void resumingMainPicksUpAMembershipBoughtMeanwhile() {
        Gateway.signIn("13800000001", "pass1234");
        assertEquals("NORMAL", UserSession.getInstance().getUserState());
        HashMap<String, Object> order = new HashMap<>();
        order.put("productId", "SV_MONTH");
        order.put("platformType", "WXPAY");
        // Creates a WXPAY order for SV_MONTH, and markPaid then marks it paid on the server
        // directly. The app can only learn the new state through the re-login on resume.
        BuyHistoryPage created = Gateway.post("WS_CREATE_ORDER", order, HashMap.class);
        assertTrue(created.message, created.success);
        assertTrue(GatewayServer.markPaid((String) ((java.util.Map<?, ?>) created.data).get("orderNo")));

        openMain();
        Gateway.await(() -> "SUPPER_VIP".equals(UserSession.getInstance().getUserState()));
        assertEquals("SUPPER_VIP", UserSession.getInstance().getUserState());
        assertEquals("100001", MmkvStore.getString2("USER_ID", ""));
    }

    @Test
    public void aRefusedReLoginClearsTheSession() {
        Gateway.signIn("13800000001", "pass1234");
        Gateway.signIn("13800000001", "pass1234"); // a sign-in elsewhere: the server now knows another token
        // The stored token now differs from the one the server knows, so the re-login on resume is
        // refused.
        MmkvStore.putString2("TOKEN", "an-old-token");
        openMain();
        Gateway.await(() -> MmkvStore.getString2("USER_ID", "").isEmpty());
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertEquals(false, UserSession.loggedIn);
    }
}
