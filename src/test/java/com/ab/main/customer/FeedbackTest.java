/*
 * Clicks each contact channel of FeedbackActivity in turn and checks what it leaves behind. WeChat
 * is not installed under Robolectric, so that channel only shows the install prompt and starts
 * nothing. The QQ row copies the number and confirms with a toast. The dashboard row starts
 * WebViewActivity with a fixed address and title. The main looper is idled after the first two
 * clicks so their posted toasts exist before they are read.
 */
package com.ab.main.customer;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.set.activity.FeedbackActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The feedback screen's channels: WeChat customer service (WeChat absent here), the QQ number copied, the feedback board. */
public class FeedbackTest extends AppTest {
    @Test
    public void eachChannelOpensOrCopiesWhatItSays() {
        Application app = ApplicationProvider.getApplicationContext();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();

        feedback.findViewById(R.id.serverWechatLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.str_please_install_wechat), ShadowToast.getTextOfLatestToast());
        // Proves the missing-app branch returns before any activity is started.
        assertNull("nothing opened without WeChat", shadowOf(feedback).getNextStartedActivity());

        feedback.findViewById(R.id.serverQqNumberTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number must reach the clipboard exactly as shown, with no added text.
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.str_customer_qq_copy_tip), ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.dashboardLL).performClick();
        // The board intent is read straight after the click, with no idling in between.
        Intent board = shadowOf(feedback).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("https://feedback.example/product/10001?d-wx-push=1", board.getStringExtra("KEY_URL"));
        // The page title comes from the str_dashboard resource.
        assertEquals(app.getString(R.string.str_dashboard), board.getStringExtra("KEY_TITLE"));
    }
}
