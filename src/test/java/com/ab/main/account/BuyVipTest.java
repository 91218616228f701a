/*
 * Runs the VIP purchase and history screens against the backend replacement, with the user signed
 * in by password first except in the signed-out case. Payment is driven from both sides: the app
 * creates a WeChat order, GatewayServer.markPaid marks it paid at the server, and a pause and
 * resume of the activity stands in for returning from the payment app, which triggers the order
 * query. Helpers open screens through an ActivityController so tests can pause and resume them,
 * and read list rows and dialog texts to check what the user sees.
 */
package com.ab.main.account;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.Wait;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

import static com.ab.main.cloud.CloudExportWechatTest.row;
import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy VIP (products, pay way, order, the paid query and re-login; sign-in gate, unpaid order); purchase history. */
public class BuyVipTest extends AppTest {
    /**
     * Returns the controller after setup rather than the activity, so callers can drive lifecycle
     * steps later.
     */
    static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        Context context = ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
    }

    static String dialogText(Dialog dialog) {
        // Only dialogs with a contentTv view can be read; for others findViewById returns null and
        // the getText call throws a NullPointerException.
        return ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString();
    }

    /**
     * Orders whichever plan is selected at the time; it does not change the selection.
     */
    private static BugVipActivity orderWithWechatPay(ActivityController<BugVipActivity> controller) {
        BugVipActivity activity = controller.get();
        waitFor("the two super VIP products", () -> activity.vipItems.size() == 2);
        View first = row(activity.binding.vipRecycleView, 0);
        assertEquals("1 month", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        activity.binding.payTv.performClick();
        // Running the looper lets the pay-way dialog show before its WeChat row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatPayLL).performClick();
        // The order number arriving from the server marks the end of order creation.
        waitFor("the order is created", () -> !activity.orderNo.isEmpty());
        return activity;
    }

    /** The rows show the sale price, the struck-out original price and the sale label; the plan tapped is the one paid. */
    @Test
    public void aWechatOrderOfTheTappedPlanMarkedPaidRelogsInAndShowsTheSuperVip() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        ActivityController<BugVipActivity> controller = open(BugVipActivity.class);
        waitFor("the two super VIP products", () -> controller.get().vipItems.size() == 2);
        RecyclerView plans = controller.get().binding.vipRecycleView;
        View month = row(plans, 0);
        assertEquals("the sale price is the price", "18", ((TextView) month.findViewById(R.id.saleTv)).getText().toString());
        TextView original = month.findViewById(R.id.priceTv);
        assertEquals("原价:30", original.getText().toString());
        // Checks the paint flag, since strike-through is applied by flag and is not part of the
        // text.
        assertTrue("the original price is struck out", (original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Sale", ((TextView) month.findViewById(R.id.saleStrTv)).getText().toString());
        assertEquals(View.INVISIBLE, row(plans, 1).findViewById(R.id.saleStrTv).getVisibility()); // no sale label
        // Selecting the second row moves the selection off the first.
        row(plans, 1).performClick(); // "1 year"
        assertTrue(row(plans, 1).isSelected());
        assertFalse(row(plans, 0).isSelected());

        BugVipActivity activity = orderWithWechatPay(controller);
        assertTrue("WeChat is not installed: the order waits unpaid", activity.pendingQuery);
        // The assertion stops the test if the server did not mark the order paid.
        assertTrue(GatewayServer.markPaid(activity.orderNo));
        controller.pause().resume(); // back from the payment app: the order is queried
        waitFor("the VIP tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogText(ShadowDialog.getLatestDialog()).contains("SUPPER_VIP until"));
        assertFalse(activity.pendingQuery);
        assertTrue(UserSession.getInstance().getSuperVipInfo().startsWith("SUPPER_VIP until"));
        // The VIP info in the session is also stored under SUPPER_VIP_RECORD.
        assertEquals(UserSession.getInstance().getSuperVipInfo(), MmkvStore.getString2("SUPPER_VIP_RECORD", ""));

        RecyclerView history = (RecyclerView) open(BuyHistoryActivity.class).get().binding.recyclerView;
        waitFor("one history row", () -> history.getAdapter().getItemCount() == 1);
        // +366 days matches the year plan, so the paid order is the tapped plan and not the first
        // row.
        assertEquals("+366 days SUPPER_VIP", ((TextView) row(history, 0).findViewById(R.id.changeContentMTv)).getText().toString());
    }

    @Test
    public void anUnpaidOrderEndsThePollingWithoutVip() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        ActivityController<BugVipActivity> controller = open(BugVipActivity.class);
        BugVipActivity activity = orderWithWechatPay(controller);
        Dialog before = ShadowDialog.getLatestDialog();
        controller.pause().resume();
        // until returns after at most 60 s either way; the exact equality below then checks the
        // counter ended at 0 and did not run past it.
        Wait.until(() -> activity.queryAttempts <= 0);
        assertEquals("six unpaid answers end the polling", 0, activity.queryAttempts);
        assertEquals("", UserSession.getInstance().getSuperVipInfo());
        // The same latest dialog as before the resume means no VIP dialog was shown.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signedOutTheBuyButtonOpensTheLogin() {
        // Brings the app online without signing in, so the buy button meets a signed-out user.
        com.ab.main.network.Gateway.online();
        BugVipActivity activity = open(BugVipActivity.class).get();
        waitFor("the products", () -> activity.vipItems.size() == 2);
        activity.binding.payTv.performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No order was created for the signed-out tap.
        assertTrue(activity.orderNo.isEmpty());
    }

    @Test
    public void purchaseHistoryListsThePaidOrder() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        // The order is created and paid through the server directly, so the history screen is the
        // only screen exercised.
        String orderNo = Gateway.buyAndPay("SV_MONTH");
        BuyHistoryActivity activity = open(BuyHistoryActivity.class).get();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        waitFor("one history row", () -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        // +31 days matches the month product.
        assertEquals("+31 days SUPPER_VIP", ((TextView) item.findViewById(R.id.changeContentMTv)).getText().toString());
        assertEquals(orderNo, ((TextView) item.findViewById(R.id.orderTv)).getText().toString());
        // With a row present, the empty view is hidden.
        assertEquals(View.GONE, ((View) activity.binding.emptyView).getVisibility());
    }
}
