/*
 * Checks the help list screen against the WS_QUERY_INSTRUCTION list served by GatewayServer. open
 * builds UseHelpActivity from a bare intent. The first test waits for two items and lays the
 * RecyclerView out so view holders exist. It then reads the first title and clicks the row, taking
 * the started WebViewActivity intent from Screens.nextStarted. The second test stops the server
 * before opening and expects a toast and an empty list.
 */
package com.ab.main.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.set.activity.UseHelpActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.ab.main.R;
import backend.GatewayServer;

import com.ab.main.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The help list comes from WS_QUERY_INSTRUCTION; an item opens its page. */
public class UseHelpTest extends AppTest {
    private static UseHelpActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        // the intent UseHelpActivity.intentThis builds (the screen has no caller in the app)
        Intent intent = new Intent(context, UseHelpActivity.class);
        return Robolectric.buildActivity(UseHelpActivity.class, intent).setup().get();
    }

    @Test
    public void helpListIsShownAndAnItemOpensItsPage() {
        UseHelpActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the item count is polled until both help items have
        // arrived.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        // RecyclerView binds rows only after measure and layout. Without them,
        // findViewHolderForAdapterPosition gives null. The 1080 by 1920 bounds leave room for both
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Basic use", ((TextView) first.itemView.findViewById(R.id.titleTV)).getText().toString());
        first.itemView.findViewById(R.id.itemLL).performClick();
        Intent page = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the running server's base, read from the property
        // GatewayServer.start sets, followed by the page path.
        assertEquals(System.getProperty(GatewayServer.BASE_PROPERTY) + "/pages/baseuse.html", page.getStringExtra("KEY_URL"));
    }

    @Test
    public void unreachableServerShowsItsError() {
        // With the server stopped the list request fails. The test waits for any toast and then
        // checks that no items were added.
        GatewayServer.stop();
        UseHelpActivity activity = open();
        assertTrue(Wait.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
