/*
 * Runs only for kind 4: it builds a WebView on the application context, configures it through
 * WebViewHelper and destroys it at once. Every other kind returns immediately.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

/** Main-thread WebView task; kind 4 warms the WebView engine up once (creates one and destroys it). */
public final class WebViewRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public WebViewRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        try {
            // Using the application context keeps the throwaway view from referencing any
            // activity.
            WebView webView = new WebView(context.getApplicationContext());
            WebViewHelper.configureWebView(webView);
            webView.destroy();
        } catch (Throwable e) {
            Logger3.log("WebView warm-up failed: " + e.getMessage());
        }
    }
}
