/*
 * Drives CustomerChatActivity against the test backend after a password sign-in. historySendAndTip
 * waits for the server history, sends a text and expects exactly one new row, then taps the tip's
 * link and checks the clipboard. aBlankTextIsNotSent checks that whitespace input changes neither
 * the list nor the input. reply() forces a layout so rows can be read, and open() builds the
 * activity with the chat target extra.
 */
package com.ab.main.customer;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.customer.chat.CustomerChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The chat with customer service loads the history from the server, sends a text, and copies the WeChat id of the tip. */
public class CustomerChatTest extends AppTest {
    /**
     * A RecyclerView only has view holders after measure and layout. Laying it out 1080 wide and
     * 20000 tall binds enough rows that the asked position has a holder; without this step
     * findViewHolderForAdapterPosition returns null.
     */
    static String reply(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return ((TextView) holder.itemView.findViewById(R.id.replyTv)).getText().toString();
    }

    /** The intent CustomerChatActivity.intentThis builds. */
    static CustomerChatActivity open(String targetUserId) {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted before the activity is created, so it already holds the permission when it
        // starts.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(CustomerChatActivity.class,
                new Intent(app, CustomerChatActivity.class).putExtra("CHAT_TARGET_USER_ID", targetUserId)).setup().get();
    }

    @Test
    public void historySendAndTip() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A dummy notification under the customer-service id 302, so the test can prove that
        // opening the chat cancels it.
        notifications.notify(302, new android.app.Notification());
        CustomerChatActivity chat = open("000000");
        assertNull("notification 302 cancelled", shadowOf(notifications).getNotification(302));
        RecyclerView list = chat.findViewById(R.id.recycleView);
        // The history arrives asynchronously, and waitFor polls until the seeded question is
        // bound.
        waitFor("the seeded question is shown", () -> list.getAdapter().getItemCount() >= 1);
        assertEquals("How do I export?", reply(list, 0));
        // The row count before sending, so the sent text is expected at index shown, one past the
        // history.
        int shown = list.getAdapter().getItemCount();

        ((EditText) chat.findViewById(R.id.inputEt)).setText("Where is my file?");
        chat.findViewById(R.id.sendTv).performClick();
        // The input is cleared on the click itself, before any server answer arrives.
        assertEquals("", ((EditText) chat.findViewById(R.id.inputEt)).getText().toString());
        waitFor("the sent text is shown", () -> list.getAdapter().getItemCount() == shown + 1);
        assertEquals("Where is my file?", reply(list, shown));

        TextView tip = chat.findViewById(R.id.wechatTipTv);
        Spanned spanned = (Spanned) tip.getText();
        // Calls the first clickable span directly, as a tap on the tip would. It must put the
        // str_wechat_name string on the clipboard.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(tip);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.str_wechat_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aBlankTextIsNotSent() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        CustomerChatActivity chat = open("000000");
        RecyclerView list = chat.findViewById(R.id.recycleView);
        waitFor("the history is shown", () -> list.getAdapter().getItemCount() >= 1);
        int shown = list.getAdapter().getItemCount();
        ((EditText) chat.findViewById(R.id.inputEt)).setText("   ");
        chat.findViewById(R.id.sendTv).performClick();
        // One second of main-looper time, a 300 ms real pause for background work, then another
        // idle to run whatever that work posted. Only after that could a send have reached the
        // list, so the count comparison is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, list.getAdapter().getItemCount());
        // The blank text stays in the input as typed; it is neither trimmed nor cleared.
        assertEquals("   ", ((EditText) chat.findViewById(R.id.inputEt)).getText().toString());
    }
}
