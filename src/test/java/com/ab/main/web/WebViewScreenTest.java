/*
 * Checks WebViewActivity for two kinds of start. One goes through WebViewLauncher.openWebView from
 * a blank Activity; the started intent is taken from the shadow application and the screen is
 * built from it. The other builds the intent by hand with the VIP operation type. open idles the
 * main looper after setup, so the WebView's load and the visibility of the bottom actions are
 * settled before they are asserted.
 */
package com.ab.main.web;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.WebViewLauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page screen: the page it loads, copying the address, the "open VIP" action. */
public class WebViewScreenTest extends AppTest {
    private static final String PAGE = "https://help.example/videohelp4.html";

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static WebViewActivity open(Intent intent) {
        // Built from the given intent, so the title, address and operation type come only from its
        // extras.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aHelpLinkLoadsThePageAndCopiesItsAddress() {
        // a help link as the app opens it, from a screen
        WebViewLauncher.openWebView(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "Guide", PAGE, true);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        WebViewActivity activity = open(intent);
        WebView web = activity.findViewById(R.id.urlLoadWebView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // For an ordinary help page the next action stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nextTv).getVisibility());
        // Copying puts the loaded address itself on the clipboard.
        activity.findViewById(R.id.copyTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theVipPageOffersOpenVipWhichOpensTheBuyScreen() {
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra(CommonContent.CommonKeys.KEY_TITLE, "VIP");
        intent.putExtra(CommonContent.CommonKeys.KEY_URL, "https://app.example/vipinfo.html");
        // The VIP operation type switches the bottom actions: copy is hidden and nextTv, the
        // open-VIP action, is shown.
        intent.putExtra(CommonContent.CommonKeys.OPER_TYPE, CommonContent.WebOperType.VIP);
        WebViewActivity activity = open(intent);
        assertEquals(View.GONE, activity.findViewById(R.id.copyTv).getVisibility());
        View openVip = activity.findViewById(R.id.nextTv);
        assertEquals(View.VISIBLE, openVip.getVisibility());
        openVip.performClick();
        // The intent is read with no idle, so the click must start BugVipActivity synchronously.
        assertEquals(BugVipActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
