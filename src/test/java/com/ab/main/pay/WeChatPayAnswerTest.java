package com.ab.main.pay;

import android.os.Looper;

import com.ab.chatshare.wxapi.WXPayEntryActivity;
import com.ab.main.TestKeyStore;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.StringIds;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: WeChat answers a payment through WXPayEntryActivity; the outcome shows as a toast and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayAnswerTest {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startBackend() throws Exception {
        GatewayServer.start(0);
        MmkvStore.clearAll();
    }

    @After
    public void stopBackend() {
        GatewayServer.stop();
    }

    /** WeChat hands the SDK's pay answer to the entry activity, as after the user left the WeChat pay screen. */
    static WXPayEntryActivity answered(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        entry.onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void successErrorAndCancelEachShowTheirToastAndClose() {
        int[][] cases = {{0, StringIds.str_pay_tip1}, {-1, StringIds.str_pay_tip2}, {-2, StringIds.str_pay_tip3}};
        for (int[] c : cases) {
            WXPayEntryActivity entry = answered(c[0]);
            assertEquals(entry.getString(c[1]), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
