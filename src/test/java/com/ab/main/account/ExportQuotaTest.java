/*
 * Checks the export quota screen for a password-signed-in user whose balance starts at 3.
 * RewardVideoAD.fillForTest decides whether an ad is available, and GatewayServer.markAdWatched
 * records a view at the server. A watched ad raises the balance only when both are set; otherwise
 * the server refuses the grant. stopBackend clears the fill flag after each test so an ad never
 * carries into the next.
 */
package com.ab.main.account;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.GatewayServer;

import static com.ab.main.account.BuyVipTest.dialogText;
import static com.ab.main.account.BuyVipTest.open;
import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The export quota balance; a watched ad grants one export only when the server has the view; promo applications; no ad. */
public class ExportQuotaTest extends AppTest {
    @After
    public void stopBackend() {
        RewardVideoAD.fillForTest = false;
    }

    private static void balanceIs(GetExportQuotaActivity activity, String value) {
        // Waits on the shown text, since the balance arrives from the server after the screen
        // opens.
        TextView balance = (TextView) activity.binding.balanceValueTv;
        waitFor("balance " + value, () -> value.equals(balance.getText().toString()));
    }

    @Test
    public void aWatchedAdAddsAnExport() throws Exception {
        String userId = SignedInUser.byPassword("13800000001", "pass1234");
        GetExportQuotaActivity activity = open(GetExportQuotaActivity.class).get();
        balanceIs(activity, "3");
        RewardVideoAD.fillForTest = true;
        // The server must have the view on record before the reward is requested.
        GatewayServer.markAdWatched(userId);
        ((TextView) activity.binding.watchAdBtn).performClick();
        // (?s) lets the dot cross line breaks and \b requires the 2 to stand alone, so text such
        // as "got 2 more" matches but "12" does not.
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() != null
                && dialogText(ShadowDialog.getLatestDialog()).matches("(?s).*\\b2\\b.*"));
        // The balance rises by one, from 3 to 4.
        balanceIs(activity, "4");
    }

    @Test
    public void anAdTheServerDidNotSeeGrantsNothing() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        GetExportQuotaActivity activity = open(GetExportQuotaActivity.class).get();
        balanceIs(activity, "3");
        RewardVideoAD.fillForTest = true;
        ((TextView) activity.binding.watchAdBtn).performClick();
        waitFor("the server refuses the grant", () -> "no watched ad to reward".equals(ShadowToast.getTextOfLatestToast()));
        // No reward dialog was shown, and the balance kept its value.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("3", ((TextView) activity.binding.balanceValueTv).getText().toString());
    }

    @Test
    public void noAdToShowOffersVip() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        GetExportQuotaActivity activity = open(GetExportQuotaActivity.class).get();
        // fillForTest is false here, so no ad is available and the failure dialog appears instead.
        balanceIs(activity, "3");
        ((TextView) activity.binding.watchAdBtn).performClick();
        // Idling the looper lets the failure dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(activity.getString(R.string.str_ad_fail_title), ((TextView) failed.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aPromoRewardIsAppliedForOnce() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        GetExportQuotaActivity activity = open(GetExportQuotaActivity.class).get();
        balanceIs(activity, "3");
        ((TextView) activity.binding.promoContentBtn).performClick();
        waitFor("sent", () -> activity.getString(R.string.str_export_quota_promo_apply_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) activity.binding.promoContentBtn).performClick();
        // A second application is refused by the server.
        waitFor("refused", () -> "already applied".equals(ShadowToast.getTextOfLatestToast()));
    }
}
