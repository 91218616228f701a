/*
 * Feeds WXPayEntryActivity a WeChat SDK PayResp with a chosen error code and checks that each code
 * gives its own toast and that the activity finishes.
 */
package com.ab.main.pay;

import android.os.Looper;

import com.ab.chatshare.wxapi.WXPayEntryActivity;
import com.ab.main.AppTest;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.StringIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat answers a payment through WXPayEntryActivity; the outcome shows as a toast and the screen closes. */
public class WeChatPayAnswerTest extends AppTest {
    /** WeChat hands the SDK's pay answer to the entry activity, as after the user left the WeChat pay screen. */
    static WXPayEntryActivity answered(int errCode) {
        // A fresh activity per answer, since each one finishes after handling its response.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        entry.onResp(answer);
        // Runs anything onResp posted, so the toast and finish are visible when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void successErrorAndCancelEachShowTheirToastAndClose() {
        // The WeChat SDK codes 0, -1 and -2 (success, error, user cancel) paired with the string
        // each should show.
        int[][] cases = {{0, StringIds.str_pay_tip1}, {-1, StringIds.str_pay_tip2}, {-2, StringIds.str_pay_tip3}};
        for (int[] c : cases) {
            WXPayEntryActivity entry = answered(c[0]);
            assertEquals(entry.getString(c[1]), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
