/*
 * Sends pushes through PushMessageUtil while a SetActivity is in front. It checks which
 * notification id is posted, where its tap leads, and that a customer reply is written to the chat
 * table even when new-message alerts are off. push() and tapOf() are shared from
 * ExportNotificationTest. startBackend must run before every test, so each one starts on its own
 * database.
 */
package com.ab.main.customer;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.base.database.DatabaseManager;
import com.ab.main.base.database.entity.PushMessageEntity;
import com.ab.main.base.utils.SharedPreferenceUtil;
import com.ab.main.ui.module.customer.chat.CustomerChatActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.frameset.viewutil.PushMessageUtil;
import com.ab.main.ui.module.set.activity.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.AppContextHolder;

import static com.ab.main.cloud.ExportNotificationTest.push;
import static com.ab.main.cloud.ExportNotificationTest.tapOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A customer-service push posts notification 302 that opens the chat; other pushes post 301 that opens the main screen. */
public class CustomerNotificationTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        AppContextHolder.context = AppContextHolder.appContext = application; // this test's database, not an earlier one's
        // Closing and clearing the held database makes the next access open one for the
        // application just set.
        if (app.core.DatabaseManager.database != null) {
            app.core.DatabaseManager.database.close();
            app.core.DatabaseManager.database = null;
        }
        // a push arrives while the user is on one of the app's screens
        Robolectric.buildActivity(SetActivity.class, new Intent(application, SetActivity.class)).setup();
    }

    @Test
    public void customerReplyIsStoredAndItsNotificationOpensTheChat() {
        // Notification permission is granted before the push is handled, so notification 302 can
        // be read back afterwards.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The content is a chat message as JSON, and its messageContent is what the stored row
        // must carry.
        PushMessageEntity reply = push("CUSTOMER_REPLY", "{\"chatId\":7,\"sendUserId\":\"000000\",\"targetUserId\":\"100001\","
                + "\"messageType\":\"1\",\"messageContent\":\"Use the cloud export.\",\"messageTime\":1700000000000}");
        PushMessageUtil.INSTANCE.operationPushMessage(reply);
        assertEquals(CustomerChatActivity.class.getName(), tapOf(302).getComponent().getClassName());
        // The chat DAO's queryLastOne yields a list, and its first entry must be the reply just
        // handled.
        assertEquals("Use the cloud export.", DatabaseManager.INSTANCE.getDb().customerChatMsgDao().queryLastOne().get(0).getMessageContent());
    }

    @Test
    public void customerReplyIsStoredWhenNewMessageAlertsAreOff() {
        // Alerts are switched off through PUSH_MESSAGE_MANAGE, and permission is not granted. Only
        // storage is checked here, not any notification.
        SharedPreferenceUtil.INSTANCE.push("PUSH_MESSAGE_MANAGE", false);
        PushMessageEntity reply = push("CUSTOMER_REPLY", "{\"chatId\":8,\"sendUserId\":\"000000\",\"targetUserId\":\"100001\","
                + "\"messageType\":\"1\",\"messageContent\":\"Open the export tab.\",\"messageTime\":1700000001000}");
        PushMessageUtil.INSTANCE.operationPushMessage(reply);
        assertEquals("Open the export tab.", DatabaseManager.INSTANCE.getDb().customerChatMsgDao().queryLastOne().get(0).getMessageContent());
    }

    @Test
    public void otherPushOpensTheMainScreen() {
        // A type that is neither CUSTOMER_REPLY nor EXPORT_TIP falls through to notification 301.
        PushMessageUtil.INSTANCE.operationPushMessage(push("SYSTEM", "Welcome"));
        Intent tap = tapOf(301);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
