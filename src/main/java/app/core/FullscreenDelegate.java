/*
 * exitFullscreen reverses what the chrome client set up: container leaves the decor view, the
 * fullscreen flag is cleared, the WebView gets onCustomViewHidden, and the page shows again.
 */
package app.core;


import android.view.ViewGroup.MarginLayoutParams;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Fullscreen state of a page video: the chrome client puts {@code container} holding {@code customView} over the
 * window and hides the page; exitFullscreen undoes that.
 */
public final class FullscreenDelegate {
    public final Activity activity;
    public final WebView webView;
    public View container;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public FullscreenDelegate(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void exitFullscreen() {
        // With no custom view there is nothing to undo, so repeated calls return early.
        if (customView == null) {
            return;
        }
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(container);
        // Cleared first, so any later exitFullscreen call, even one made from the callback,
        // returns at the check above.
        container = null;
        customView = null;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            // Nulled so onCustomViewHidden is sent only once per fullscreen session.
            customViewCallback = null;
        }
        webView.setVisibility(View.VISIBLE);
    }
}
