/*
 * Exercises the invite feature on Robolectric, from the inviter's code and income through copy and
 * share to the history and income screens. Each test signs in before opening a screen, because the
 * screens load that user's data. waitFor polls until the asynchronous answers reach the views. Two
 * tests first sign in a second user through WeChat, bind them to the inviter's code with
 * WS_UPLOAD_INVITE and pay for SV_MONTH. The password user's history then holds exactly one buyer
 * and an income of 5.40, and the withdrawal test spends part of that amount.
 */
package com.ab.main.account;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.account.activity.InviteFriendActivity;
import com.ab.main.ui.module.account.activity.InviteHistoryActivity;
import com.ab.main.ui.module.account.activity.InviteIncomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.MmkvStore;

import static com.ab.main.account.BuyVipTest.open;
import static com.ab.main.account.ExchangeVipTest.shownDialog;
import static com.ab.main.cloud.CloudExportWechatTest.row;
import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends (code, income, copy, share, history); invite history, income, the income screen's gate and withdrawal. */
public class InviteTest extends AppTest {
    @Test
    public void inviteScreenShowsCopiesAndSharesTheCode() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        InviteFriendActivity activity = open(InviteFriendActivity.class).get();
        TextView code = activity.binding.inviteCodeTv;
        // The code view fills in after a network answer, so the test polls rather than reading
        // once. The same code is also cached in MmkvStore under WS_GET_INVITE_CODE.
        waitFor("my invite code", () -> "INV100001".equals(code.getText().toString()));
        assertEquals("INV100001", MmkvStore.getString2("WS_GET_INVITE_CODE", ""));
        TextView balance = activity.findViewById(R.id.enableAccountTv);
        // An inviter with no paid invitees shows an income of "0".
        waitFor("my income", () -> "0".equals(balance.getText().toString()));

        activity.binding.copyTv.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bare code, not the share text, into the first clip item.
        assertEquals("INV100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.binding.inviteTv.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        String text = ((TextView) share.findViewById(R.id.tipContentTv)).getText().toString();
        // The share text must carry both the download link and the code; the message argument
        // prints the actual text when the check fails.
        assertTrue(text, text.contains("https://a.app.qq.com/o/simple.jsp?pkgname=com.ab.chatshare") && text.contains("INV100001"));
        share.findViewById(R.id.shareTv).performClick();
        // Share wraps its text intent in ACTION_CHOOSER, and the inner intent's EXTRA_TEXT must
        // equal the dialog text exactly.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The income row on the invite screen leads to the history screen, not to the income
        // screen.
        activity.binding.incomeLL.performClick();
        assertEquals(InviteHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyListsTheInvitedBuyerAndOpensTheIncomeScreen() throws Exception {
        SignedInUser.byWechat("wx-open-100002");
        // Binding the WeChat user to code INV100001 makes the password user the inviter of this
        // buyer.
        Gateway.post("WS_UPLOAD_INVITE", "{\"invitedCode\":\"INV100001\"}");
        Gateway.buyAndPay("SV_MONTH"); // 18 x 0.30 goes to the inviter
        SignedInUser.byPassword("13800000001", "pass1234");
        InviteHistoryActivity activity = open(InviteHistoryActivity.class).get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor("the invited user", () -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("Super VIP user", ((TextView) item.findViewById(R.id.contentTv)).getText().toString());
        // The row shows the inviter's share with two decimals.
        assertEquals("5.40", ((TextView) item.findViewById(R.id.incomeTv)).getText().toString());
        // The screen total equals the single row, because only one buyer exists.
        waitFor("the income", () -> "5.40".equals(((TextView) activity.findViewById(R.id.incomeTv)).getText().toString()));

        activity.binding.nextLL.performClick();
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        Intent next = app.getNextStartedActivity();
        assertEquals(InviteIncomeActivity.class.getName(), next.getComponent().getClassName());
        // The income screen is built from the intent the history screen started, so it gets
        // whatever extras history passed.
        InviteIncomeActivity income = org.robolectric.Robolectric.buildActivity(InviteIncomeActivity.class, next).setup().get();
        // The available income is rendered through the str_all_income format, with the amount as
        // its argument.
        assertEquals(income.getString(R.string.str_all_income, "5.40"), income.binding.enableIncomeTv.getText().toString());
    }

    @Test
    public void aWithdrawalWithinTheIncomeIsAppliedAndOneAboveItRefused() throws Exception {
        SignedInUser.byWechat("wx-open-100002");
        Gateway.post("WS_UPLOAD_INVITE", "{\"invitedCode\":\"INV100001\"}");
        Gateway.buyAndPay("SV_MONTH"); // 5.40 to the inviter
        SignedInUser.byPassword("13800000001", "pass1234");
        // The controller is kept so that history can be paused and resumed around the withdrawal,
        // as when the income screen covers it.
        ActivityController<InviteHistoryActivity> history = open(InviteHistoryActivity.class);
        TextView shown = history.get().findViewById(R.id.incomeTv);
        waitFor("the income", () -> "5.40".equals(shown.getText().toString()));
        history.get().binding.nextLL.performClick();
        // Pausing history lets the later resume reload it, which is how the remaining income shows
        // up.
        history.pause();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        InviteIncomeActivity income = Robolectric.buildActivity(InviteIncomeActivity.class, next).setup().get();
        // 5.41 is one cent above the 5.40 income, so the request is refused with a dialog and the
        // screen stays open.
        income.binding.editText.setText("5.41");
        income.binding.confirmTv.performClick();
        shownDialog("amount above your income of 5.40").findViewById(R.id.confirmTv).performClick();
        // 2.50 fits within 5.40, so this request is applied. Dismissing its dialog finishes the
        // screen.
        income.binding.editText.setText("2.50");
        income.binding.confirmTv.performClick();
        shownDialog("Withdrawal of 2.50 applied").findViewById(R.id.confirmTv).performClick();
        // Waits until no dialog, the loading one included, is still showing before checking that
        // the screen finishes.
        waitFor("no loading left", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(income.isFinishing());
        history.resume();
        // After the resume reload, history shows 5.40 minus 2.50, which is 2.90.
        waitFor("the income left", () -> "2.90".equals(shown.getText().toString()));
    }

    @Test
    public void withoutIncomeTheIncomeScreenStaysShut() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        InviteHistoryActivity activity = open(InviteHistoryActivity.class).get();
        // incomeInfo is set once the income answer arrives, so the gate below acts on a known
        // empty income.
        waitFor("the income answer", () -> activity.incomeInfo != null);
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.emptyTipTv)).getVisibility());
        activity.binding.nextLL.performClick();
        // Idles the main looper so that any posted start or toast has run before checking that
        // nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        // Instead of opening the income screen, the click shows the str_not_get_income toast.
        assertEquals(activity.getString(R.string.str_not_get_income), ShadowToast.getTextOfLatestToast());
    }
}
