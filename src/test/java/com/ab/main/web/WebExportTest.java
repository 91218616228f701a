/*
 * Walks the web page export flow. InputUrlActivity shows a compliance notice when it starts, and
 * confirming that notice stores an acknowledgement version in MmkvStore. A typed address and
 * confirmTv then start HtmlContentExportActivity with the address in the CONTENT extra. Building
 * that activity from the same intent must load exactly that address in its WebView, which
 * findWebView finds by a depth-first search of the decor view.
 */
package com.ab.main.web;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.ab.main.ui.module.export.web.activity.InputUrlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.core.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pasted page address, after the compliance notice, opens the page export and loads the page. */
public class WebExportTest extends AppTest {
    @Test
    public void aPastedAddressOpensThePageExportWhichLoadsThePage() {
        Application app = ApplicationProvider.getApplicationContext();
        // The page is never fetched, because Robolectric's WebView only records the URL it is
        // asked to load.
        String page = "http://127.0.0.1:9/article.html";
        InputUrlActivity input = Robolectric.buildActivity(InputUrlActivity.class).setup().get();
        // Idles so the notice dialog posted during setup is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.confirmTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepts any acknowledgement version from 1 up, not one fixed number.
        assertTrue(MmkvStore.getInt2("WEB_EXPORT_COMPLIANCE_ACK_VERSION") >= 1);

        ((EditText) input.findViewById(R.id.urlInputEt)).setText(page);
        input.findViewById(R.id.confirmTv).performClick();
        // Taken without waiting, so the start must happen within the click itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HtmlContentExportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("CONTENT"));

        // The exact intent the input screen started is reused, so the export screen sees the same
        // CONTENT extra.
        HtmlContentExportActivity export = Robolectric.buildActivity(HtmlContentExportActivity.class, next).setup().get();
        // Idles so a load posted after creation has run before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = findWebView(export.getWindow().getDecorView());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Returns the first WebView in depth-first order, or null if the tree holds none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
