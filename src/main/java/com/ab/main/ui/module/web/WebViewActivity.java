/*
 * Hosts a single WebView that WebViewHelper configures. onCreate reads the intent extras, connects
 * the copy and VIP buttons to WebViewClickListener, installs FullscreenChromeClient and a back
 * callback, and then loads the address. The fields customView, fullScreenContainer and
 * customViewCallback hold the state of a fullscreen video, which exitFullScreen and handleBack
 * read. customView being non-null means fullscreen is on.
 */
package com.ab.main.ui.module.web;

import app.core.AdapterCallback;
import app.core.BackPressedHelper;
import app.core.BaseActivity;
import app.core.FullScreenContainer;
import app.core.FullscreenChromeClient;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.WebCallback;
import app.core.WebViewClickListener;
import app.core.WebViewHelper;
import app.core.WebViewLauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ab.main.databinding.ActivityWebViewBinding;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.dialog.loading.LoadingManager;

/**
 * Shows the page KEY_URL under the title KEY_TITLE. SHOW_COPY_TYPE offers copying the address, and
 * OPER_TYPE VIP adds the "open VIP" action. A page video can go fullscreen; back leaves fullscreen
 * first, then the page history, then the screen.
 */
public final class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_OPER_TYPE = 0;

    public ActivityWebViewBinding binding;
    /**
     * This holds the loaded address, or an empty string when KEY_URL is missing.
     */
    public String copyText = "";
    public View customView;
    public FullScreenContainer fullScreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public static void intentThis(Context context, String title, String url) {
        WebViewLauncher.openWebView(context, title, url, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("KEY_TITLE");
        String url = getIntent().getStringExtra("KEY_URL");
        // A missing url becomes an empty string, so neither loadUrl nor copyText ever receives
        // null.
        copyText = url == null ? "" : url;
        BaseActivity.setupToolbar(this, title == null ? "" : title,
                ToolbarBinding.bind(binding.toolbarLayout.getRoot()), false, 12);

        // The copy button is hidden unless SHOW_COPY_TYPE is true. Its listener is attached either
        // way.
        binding.copyTv.setVisibility(getIntent().getBooleanExtra("SHOW_COPY_TYPE", false) ? View.VISIBLE : View.GONE);
        binding.copyTv.setText(StringIds.str_copy);
        binding.copyTv.setOnClickListener(new WebViewClickListener(this, 0));
        // When OPER_TYPE is missing it falls back to DEFAULT_OPER_TYPE, and nextTv shows only when
        // the value equals VIP.
        boolean vip = getIntent().getIntExtra("OPER_TYPE", DEFAULT_OPER_TYPE) == CommonContent.WebOperType.VIP;
        binding.nextTv.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.nextTv.setText(StringIds.str_open_vip);
        binding.nextTv.setOnClickListener(new WebViewClickListener(this, 1));

        WebView webView = binding.urlLoadWebView;
        WebViewHelper.configureWebView(webView);
        webView.setWebViewClient(WebViewHelper.createOptions(true, 1, new WebCallback(this, 0),
                new WebCallback(this, 1), null, null, 0x45));
        webView.setWebChromeClient(new FullscreenChromeClient(1, this));
        WebViewHelper.loadUrl(webView, copyText);
        // The back callback is registered with this activity as its lifecycle owner.
        BackPressedHelper.addCallback(getOnBackPressedDispatcher(), this, new AdapterCallback(24, this));
    }

    /**
     * true shows the LoadingManager dialog for this activity, and false dismisses it.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            LoadingManager.INSTANCE.show(this, null);
        } else {
            LoadingManager.INSTANCE.dismiss(this);
        }
    }

    /** Leaves a page video's fullscreen view and brings the window back to normal. */
    public void exitFullScreen() {
        // This returns at once when there is no fullscreen view, so a second call does nothing.
        if (customView == null) {
            return;
        }
        ((FrameLayout) getWindow().getDecorView()).removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (customViewCallback != null) {
            // The WebView is told that the custom view is gone, and the callback is cleared so
            // that it fires only once.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    /** True when back was used here: to leave fullscreen or to go back in the page history. */
    public boolean handleBack() {
        // Fullscreen is left before any history step. false tells the caller that back was not
        // used here.
        if (customView != null) {
            exitFullScreen();
            return true;
        }
        if (binding.urlLoadWebView.canGoBack()) {
            binding.urlLoadWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before the WebView is destroyed, so that it does not
        // outlive the activity.
        LoadingManager.INSTANCE.dismiss(this);
        WebViewHelper.destroyWebView(binding.urlLoadWebView);
        super.onDestroy();
    }
}
