/*
 * Checks the Mine tab of the main screen against the seeded backend: one test signs in and reads
 * the user card and export quota, one pulls to refresh after a membership is bought, and one stays
 * signed out to reach the login gate. Each test opens the main screen through MainScreen,
 * dismisses its notice first, and then works on the MineFragment page taken from it. The answers
 * arrive on request threads, so every check of card text is preceded by a bounded wait that also
 * runs the main looper.
 */
package com.ab.main.frame;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.Wait;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.set.activity.SetActivity;

import org.junit.Test;
import java.lang.reflect.Field;

import app.core.Analytics;
import app.core.MineFragment;
import app.core.StringIds;
import app.core.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Mine tab: the user card and export quota from the server, a menu row opening its screen, the login gate. */
public class MineTabTest extends FrameTest {
    /**
     * The signed-in case: the server's quota answer and the user fields reach the card, and the
     * settings row starts SetActivity.
     */
    @Test
    public void showsTheUserAndQuotaAndTheSettingsRowOpensSettings() {
        // Signs in on the password screen before the main screen opens, so the tab is built with a
        // session already stored.
        SignIn.as("13800000001", "pass1234");
        MainActivity activity = MainScreen.open(2);
        MainScreen.closeNotice();
        MineFragment mine = MainScreen.page(activity, MineFragment.class);
        // The expected title is the localized quota prefix followed by " 3", the balance the
        // backend answers for this user.
        String remain = mine.getString(StringIds.str_export_quota_mine_remain) + " 3";
        // Polls at most 200 times, each SignIn.settle sleeping 25 ms and idling the looper 25 ms,
        // so about 5 s at most; it stops as soon as the title matches, and the assert below
        // reports the text if it never did.
        for (int i = 0; i < 200 && !remain.contentEquals(mine.binding.titleView.getText()); i++) SignIn.settle();
        assertEquals("WS_GET_EXPORT_QUOTA's balance", remain, mine.binding.titleView.getText().toString());
        assertEquals("Normal user", mine.binding.emptyText.getText().toString());
        // The badge text contains the user id "100001", the id the backend gives this seeded
        // mobile (see GatewayClientTest).
        assertTrue(mine.binding.badgeView.getText().toString().contains("100001"));

        mine.binding.listLayout.performClick(); // setLL
        // MainScreen.nextStarted returns the intent the click started, or null if the row started
        // nothing.
        Intent next = MainScreen.nextStarted();
        assertNotNull(next);
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The pull signs in again with the stored id and token, and the card shows the answer: a membership paid meanwhile. */
    @Test
    public void pullToRefreshShowsAMembershipPaidMeanwhile() throws Exception {
        SignIn.as("13800000001", "pass1234");
        MainActivity activity = MainScreen.open(2);
        MainScreen.closeNotice();
        MineFragment mine = MainScreen.page(activity, MineFragment.class);
        // Lets the refresh started with the screen finish first, so the card still shows the
        // non-member text checked next and the pull below is a separate refresh.
        Wait.waitFor("the start's own refresh", () -> !Analytics.REFRESH_IN_FLIGHT.get());
        assertEquals(mine.getString(StringIds.str_open_vip), mine.binding.bottomText.getText().toString());
        // Buys and pays the monthly membership directly at the backend, so the app only learns of
        // it through the refresh.
        com.ab.main.account.Gateway.buyAndPay("SV_MONTH");

        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter;
        // reading it by reflection lets the test fire onRefresh as a finished pull would, without
        // driving the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mine.binding.refreshLayout)).onRefresh();
        String member = mine.getString(StringIds.str_buy_vip);
        Wait.waitFor("the card shows the membership", () -> member.contentEquals(mine.binding.bottomText.getText()));
        // The session's user state is replaced by the new sign-in answer, not merely the card
        // text.
        assertEquals("SUPPER_VIP", UserSession.getInstance().getUserState());
        // Once the answer is shown the spinner is turned off, so a refresh that never ended would
        // fail here.
        assertFalse(mine.binding.refreshLayout.isRefreshing());
    }

    /**
     * The signed-out case: no SignIn call is made, only the device is put online.
     */
    @Test
    public void signedOutTheExchangeRowAsksForLogin() {
        com.ab.main.network.Gateway.online();
        MainActivity activity = MainScreen.open(2);
        MainScreen.closeNotice();
        MineFragment mine = MainScreen.page(activity, MineFragment.class);
        // Without a session the title shows the claim text instead of a remaining balance.
        assertEquals(mine.getString(StringIds.str_export_quota_mine_claim), mine.binding.titleView.getText().toString());
        mine.binding.rootLayout.performClick(); // exchangeLL: ensureLogin first
        Intent next = MainScreen.nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is asked to finish with a result, returning to the tab instead of going
        // to the main screen.
        assertTrue(next.getBooleanExtra("finish_with_result", false));
    }
}
