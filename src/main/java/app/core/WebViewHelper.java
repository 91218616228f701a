/*
 * Static helpers for a WebView's lifetime: configureWebView applies a fixed set of settings and
 * cookie rules, loadUrl posts a trimmed address to the view, urlsMatch compares two addresses
 * loosely, and destroyWebView tears a view down. createOptions builds a WebViewOptions in which
 * some parameters can be swapped for defaults through a bit mask.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public WebViewHelper() {
    }

    public static final void configureWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Cookie acceptance is set on the process-wide CookieManager, so it reaches every WebView,
        // while third-party cookies are allowed for this view only.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    // Bits of defaultsMask select the default value for the matching parameter.
    public static WebViewOptions createOptions(boolean enabled, int count, SuspendFunction2 firstCallback, SuspendFunction2 secondCallback, Action2 eventHandler, WebViewAttachment attachment, int defaultsMask) {
        // Only bits 1, 4 and 0x40 are read; e.g. mask 0x45 gives enabled true, count 1 and no
        // attachment. The callbacks and handler always pass through, and the second WebViewOptions
        // argument is always 1.
        boolean resolvedEnabled = (defaultsMask & 1) != 0 ? true : enabled;
        int resolvedCount = (defaultsMask & 4) != 0 ? 1 : count;
        WebViewAttachment resolvedAttachment = (defaultsMask & 0x40) != 0 ? null : attachment;
        return new WebViewOptions(resolvedEnabled, 1, resolvedCount, firstCallback, secondCallback, eventHandler, resolvedAttachment);
    }

    public static final void loadUrl(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        CharSequence trimmedUrl = StringUtils.trim(url).toString();
        // Empty or whitespace-only input does nothing; otherwise the trimmed text is handed to
        // webView.post, so the load runs from the view's message queue.
        if (trimmedUrl.length() == 0) {
            return;
        }
        webView.post(new EventRunnable(webView, 27, trimmedUrl));
    }

    public static final void destroyWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Loading stops and the clients are replaced by a plain WebViewClient before JavaScript is
        // switched off, and the view leaves its parent before destroy(), which comes last.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }

    public static final boolean urlsMatch(String loaded, String target) {
        // A null or empty loaded address is never a match. Both sides drop everything from the
        // first '#' and all trailing slashes before comparing, so "a/b/#top" matches "a/b".
        return loaded != null && !StringUtils.isEmpty(loaded) && Intrinsics.areEqual(StringUtils.trimEnd(StringUtils.substringBefore(loaded, '#', loaded), '/'), StringUtils.trimEnd(StringUtils.substringBefore(target, '#', target), '/'));
    }
}
