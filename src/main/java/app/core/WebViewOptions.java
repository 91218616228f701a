/*
 * Adapts the WebViewClient hooks to stored callbacks, each of which may be null. Page start and
 * finish forward (view, url), and a main-frame failure forwards its description text. On link
 * navigation, onLink is asked first and the stayInside scheme rule decides after it. All fields
 * are final, so the behaviour is fixed once the object is constructed.
 */
package app.core;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function2;

/**
 * WebViewClient built from callbacks: page started / finished get (view, url), a failed main-frame
 * load goes to onError, and opened links to onLink. With stayInside, http(s) links load in the
 * WebView and links of other schemes are dropped.
 */
public final class WebViewOptions extends WebViewClient {
    public final boolean stayInside;
    public final int version;
    public final int retries;
    public final Function2 onStarted;
    public final Function2 onFinished;
    public final Action2 onError;
    public final SuspendFunction2 onLink;

    public WebViewOptions(boolean stayInside, int version, int retries, Function2 onStarted, Function2 onFinished,
                          Action2 onError, SuspendFunction2 onLink) {
        this.stayInside = stayInside;
        this.version = version;
        this.retries = retries;
        this.onStarted = onStarted;
        this.onFinished = onFinished;
        this.onError = onError;
        this.onLink = onLink;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A null callback just skips forwarding; the superclass hook has already run by this
        // point.
        if (onStarted != null) {
            onStarted.invoke(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onFinished != null) {
            onFinished.invoke(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subresource failures, such as an image or a script, are not forwarded; only a failure of
        // the page's own load reaches onError.
        if (onError != null && request.isForMainFrame()) {
            onError.invoke(String.valueOf(error.getDescription()));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Only a result equal to Boolean.TRUE counts as handled; null or FALSE falls through to
        // the scheme rule below.
        if (onLink != null && Boolean.TRUE.equals(onLink.invoke(view, url))) {
            return true;
        }
        return stayInside && !url.startsWith("http://") && !url.startsWith("https://");
    }
}
