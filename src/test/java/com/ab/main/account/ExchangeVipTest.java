/*
 * Checks the card and invite-code redemption screen against the backend replacement, with a
 * password-signed-in user. Cards are issued at the server first; each test types into the screen's
 * fields, taps a confirm button and waits for the dialog or toast that reports the result.
 * Refusals are checked by the absence of a dialog and an unchanged VIP state.
 */
package com.ab.main.account;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.account.activity.ExchangeVipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.UserSession;
import backend.GatewayServer;

import static com.ab.main.account.BuyVipTest.dialogText;
import static com.ab.main.account.BuyVipTest.open;
import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A card id and password redeem VIP days (result dialog, re-login); an invite code binds the inviter; refusals. */
public class ExchangeVipTest extends AppTest {
    /**
     * Waits for a showing dialog whose content text contains the given text, then returns it.
     */
    static Dialog shownDialog(String containing) {
        waitFor("a dialog saying " + containing, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogText(ShadowDialog.getLatestDialog()).contains(containing));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCardRedeemsSuperVipAndTheReloginShowsIt() throws Exception {
        // issueCard returns the card id at index 0 and its password at index 1.
        String[] card = GatewayServer.issueCard("SUPPER_VIP", 30, null); // a card bought in the shop
        SignedInUser.byPassword("13800000001", "pass1234");
        ExchangeVipActivity activity = open(ExchangeVipActivity.class).get();
        activity.binding.inputCodeEt.setText(card[0]);
        activity.binding.inputPasswordEt.setText(card[1]);
        activity.binding.exchangeConfirmTv.performClick();
        // Tapping confirm on the result dialog leads to the re-login awaited next.
        shownDialog("30 days of SUPPER_VIP added.").findViewById(R.id.confirmTv).performClick();
        waitFor("the re-login brings the super VIP", () -> UserSession.getInstance().getSuperVipInfo().startsWith("SUPPER_VIP until"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyCardIdIsRefused() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        ExchangeVipActivity activity = open(ExchangeVipActivity.class).get();
        // With both fields empty, the tap is refused locally with a toast.
        activity.binding.exchangeConfirmTv.performClick();
        assertEquals(activity.getString(R.string.str_empty_card_id), ShadowToast.getTextOfLatestToast());
        activity.binding.inputCodeEt.setText(GatewayServer.issueCard("SUPPER_VIP", 30, null)[0]);
        assertEquals(View.VISIBLE, activity.binding.clearCodeIv.getVisibility());
        // The confirm button stays disabled while the password is empty and is enabled as soon as
        // one is typed.
        assertFalse("no password yet", activity.binding.exchangeConfirmTv.isEnabled());
        activity.binding.inputPasswordEt.setText("000000");
        assertTrue(activity.binding.exchangeConfirmTv.isEnabled());
        activity.binding.exchangeConfirmTv.performClick();
        // The refusal text comes from the server.
        waitFor("the server's refusal", () -> "wrong card id or password".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second of looper time lets any late dialog appear before its absence is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", UserSession.getInstance().getSuperVipInfo());
    }

    @Test
    public void anInviteCodeIsBoundOnceAndNotOwnCode() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        ExchangeVipActivity activity = open(ExchangeVipActivity.class).get();
        // The signed-in account's own invite code, which must be refused.
        activity.binding.inputInviteCodeEt.setText("INV100001");
        activity.binding.inviteConfirmTv.performClick();
        shownDialog("this is your own invite code");
        activity.binding.inputInviteCodeEt.setText("INV100002");
        activity.binding.inviteConfirmTv.performClick();
        // A valid code from another user grants 7 days.
        shownDialog("7 days of SUPPER_VIP added.");
        // A second binding with a different code is refused at the server, so an inviter can be
        // bound only once.
        assertTrue(Gateway.post("WS_CHECK_INVITE_CODE", "{\"inviteCode\":\"INV100003\"}").toString().contains("already invited"));
    }
}
