/*
 * Tests that an export-tip push handed to PushMessageUtil posts notification 303 whose tap targets
 * the right screen. Each test builds a push entity with push(), lets operationPushMessage handle
 * it, then reads the posted notification back from Robolectric's NotificationManager through
 * tapOf(). Both helpers are public static because the customer notification tests reuse them.
 */
package com.ab.main.cloud;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.base.database.entity.PushMessageEntity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.ab.main.ui.module.frameset.viewutil.PushMessageUtil;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;

import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An EXPORT_TIP push posts notification 303, whose tap opens the cloud export screen (or the web page of an http content). */
public class ExportNotificationTest extends AppTest {
    /**
     * Fails at once if no notification with this id was posted. Otherwise it returns the Intent
     * saved inside the content PendingIntent, so the target component and extras can be checked
     * without firing the tap.
     */
    public static Intent tapOf(int id) {
        Context context = ApplicationProvider.getApplicationContext();
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertNotNull("notification " + id + " posted", posted);
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    /**
     * The title, subtitle and time are filler. Only type and content steer the handling.
     */
    public static PushMessageEntity push(String type, String content) {
        PushMessageEntity push = new PushMessageEntity();
        // The id is derived from type and content, so two pushes with the same pair share an id.
        // The hash may be negative, giving for example "EXPORT_TIP-12345".
        push.setPushId(type + content.hashCode());
        push.setType(type);
        push.setTitle("Your export");
        push.setSubTitle("is ready");
        push.setContent(content);
        push.setTime(System.currentTimeMillis());
        return push;
    }

    @Test
    public void exportTipOpensTheCloudExportScreen() {
        // A plain code as content, not an address, so the tap must lead to the cloud export
        // screen.
        PushMessageUtil.INSTANCE.operationPushMessage(push("EXPORT_TIP", "T1001"));
        assertEquals(CloudExportWechatActivity.class.getName(), tapOf(303).getComponent().getClassName());
    }

    @Test
    public void exportTipWithAPageOpensTheWebPage() {
        // The content is an address rooted at the test backend's base property, which makes the
        // tap take the web-page branch.
        String page = System.getProperty(GatewayServer.BASE_PROPERTY) + "/pages/exporthelp.html";
        PushMessageUtil.INSTANCE.operationPushMessage(push("EXPORT_TIP", page));
        Intent tap = tapOf(303);
        assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        // The whole content is passed through unchanged as the page address.
        assertEquals(page, tap.getStringExtra("KEY_URL"));
    }
}
