/*
 * Tests CustomerManageActivity, the service console. Signed in as the seeded agent, it lists
 * exactly one waiting user (100001 with their last question), a row click starts the chat with
 * that user, and setBtn makes the agent the service user, confirmed only by a toast. Signed in as
 * an ordinary user, both the list and the reset end in the operation-error toast. open() builds a
 * fresh, set-up console on every call, which the reset check relies on.
 */
package com.ab.main.customer;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.customer.activity.CustomerManageActivity;
import com.ab.main.ui.module.customer.chat.CustomerChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The service console lists the users waiting for a reply, opens the chat with one, and makes the signed-in agent the service user. */
public class CustomerManageTest extends AppTest {
    static CustomerManageActivity open() {
        Application app = ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(CustomerManageActivity.class, new Intent(app, CustomerManageActivity.class)).setup().get();
    }

    @Test
    public void unansweredUsersChatAndReset() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234"); // an earlier user of this phone
        SignedInUser.byPassword("13800000003", "agent1234"); // the seeded service agent, a manager
        Application app = ApplicationProvider.getApplicationContext();
        // Opened after both sign-ins, so it runs as the agent, the later one.
        CustomerManageActivity manage = open();
        RecyclerView list = manage.findViewById(R.id.recycleView);
        waitFor("the user waiting for a reply", () -> list.getAdapter().getItemCount() == 1);
        // Same forced layout as CustomerChatTest.reply, so row 0 has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100001", ((TextView) row.findViewById(R.id.userIdTv)).getText().toString());
        assertEquals("How do I export?", ((TextView) row.findViewById(R.id.contentTv)).getText().toString());

        // The click goes to the row's rootView, and the chat intent it starts is recorded on the
        // activity's shadow.
        row.findViewById(R.id.rootView).performClick();
        Intent chat = shadowOf(manage).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(CustomerChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("100001", chat.getStringExtra("CHAT_TARGET_USER_ID"));

        // The reset reports back only through a toast, so success is judged by the
        // str_change_success text.
        manage.findViewById(R.id.setBtn).performClick();
        waitFor("the reset is confirmed", () -> app.getString(R.string.str_change_success).equals(ShadowToast.getTextOfLatestToast()));
        // A second console instance checks that the agent still receives the waiting list after
        // becoming the service user.
        RecyclerView again = open().findViewById(R.id.recycleView);
        waitFor("the agent, the service user now, still gets the list", () -> again.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aUserWhoIsNotTheServiceGetsTheServersRefusal() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        Application app = ApplicationProvider.getApplicationContext();
        CustomerManageActivity manage = open();
        waitFor("the list is refused", () -> app.getString(R.string.str_operation_error).equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next wait can only pass on a fresh toast from the reset click, not the
        // one left by the refused list.
        ShadowToast.reset();
        manage.findViewById(R.id.setBtn).performClick();
        waitFor("the reset is refused", () -> app.getString(R.string.str_operation_error).equals(ShadowToast.getTextOfLatestToast()));
        // The refused load leaves the adapter with no rows.
        assertEquals(0, ((RecyclerView) manage.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }
}
