/*
 * Takes an address from the launching intent, loads it in a WebView through a controller, and lets
 * the user browse the audio, video and image entries held in a shared media collection. onCreate
 * binds every required view and hands the WebView's clients and JavaScript bridge to that one
 * controller. It then resets the collection and starts the load. selectTab reads one category from
 * the collection into the list the adapter shows. The lifecycle methods pause, reschedule or tear
 * down the controller's reload and sniffing work, and the back key first closes fullscreen video,
 * then the open result panel, then steps back through WebView history.
 */
package com.ab.main.ui.module.export.web.activity;

import app.core.ActionCallback2;
import app.core.ActivityBinding2;
import app.core.ActivityClickListener;
import app.core.AdapterCallback;
import app.core.Adapter3;
import app.core.AppContextHolder;
import app.core.AppContextHolder2;
import app.core.BaseActivity;
import app.core.ClickHandler;
import app.core.ContextCallback;
import app.core.DispatchRunnable;
import app.core.ErrorLog;
import app.core.FullscreenChromeClient;
import app.core.FullscreenDelegate;
import app.core.FullscreenHolder;
import app.core.JsBridge;
import app.core.LayoutResIds;
import app.core.ListUtils2;
import app.core.Logger3;
import app.core.MediaCollection;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.UrlValidator;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.WebClientAction;
import app.core.WebViewHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads HTML content in a WebView and lists the audio, video and image resources found in it.
 */
public class HtmlContentExportActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    // ── State ─────────────────────────────────────────────────────────────────
    public HtmlContentExportActivity                            hostActivity;
    /**
     * Created in onCreate only after every required view has been found. The other methods reach
     * the views only through it, so they rely on onCreate having got past the lookups.
     */
    public ActivityBinding2                                     binding;
    /**
     * Address text taken from the "CONTENT" intent extra. When the extra is missing or empty,
     * onCreate finishes the activity before anything is loaded.
     */
    public String                                               content     = "";
    /**
     * Backing list handed to resultAdapter itself. selectTab therefore clears and refills it in
     * place, and then calls notifyDataSetChanged, instead of swapping in a new list.
     */
    public final ArrayList                                      resultList  = new ArrayList<>();

    /**
     * Holds three pairs of key and entry lists plus a completed flag. This class takes the
     * collection's own monitor whenever it clears or reads those lists.
     */
    public final MediaCollection                                  mediaCollection = new MediaCollection();

    // ── Controller ────────────────────────────────────────────────────────────
    public FullscreenHolder exportController;

    // ── Adapter ───────────────────────────────────────────────────────────────
    public Adapter3 resultAdapter;

    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must run before the layout is inflated and set.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is cast to LinearLayout further down
        // and then passed to setContentView.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_html_content_export, null, false);
        // id always holds the resource of the last lookup. If any lookup returns null, the chain
        // falls through, and the exception at the end names exactly that view.
        int id = ViewIds.contentRl;
        RelativeLayout contentRl = (RelativeLayout) ViewFinder.findChildViewById(view, id);
        if (contentRl != null) {
            id = ViewIds.findAudioIv;
            ImageView findAudioIv = (ImageView) ViewFinder.findChildViewById(view, id);
            if (findAudioIv != null) {
                id = ViewIds.findAudioRl;
                // Some views, such as this row, are only checked for presence and are not kept in
                // the binding. They are looked up again with findViewById when their click
                // listeners are attached.
                if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                    id = ViewIds.findAudioTv;
                    TextView findAudioTv = (TextView) ViewFinder.findChildViewById(view, id);
                    if (findAudioTv != null) {
                        id = ViewIds.findPicIv;
                        ImageView findPicIv = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (findPicIv != null) {
                            id = ViewIds.findPicRl;
                            if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                                id = ViewIds.findPicTv;
                                TextView findPicTv = (TextView) ViewFinder.findChildViewById(view, id);
                                if (findPicTv != null) {
                                    id = ViewIds.findVideoIv;
                                    ImageView findVideoIv = (ImageView) ViewFinder.findChildViewById(view, id);
                                    if (findVideoIv != null) {
                                        id = ViewIds.findVideoRl;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                                            id = ViewIds.findVideoTv;
                                            TextView findVideoTv = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (findVideoTv != null) {
                                                id = ViewIds.hintContentTv;
                                                if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                                                    id = ViewIds.resultRecycleView;
                                                    RecyclerView resultRecycleView =
                                                            (RecyclerView) ViewFinder.findChildViewById(view, id);
                                                    if (resultRecycleView != null) {
                                                        id = ViewIds.tipLL;
                                                        if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                                                            id = ViewIds.toolbarLayout;
                                                            View toolbarView = ViewFinder.findChildViewById(view, id);
                                                            if (toolbarView != null) {
                                                                // Wraps the included toolbar layout in its own
                                                                // binding before it is stored in the screen binding.
                                                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                id = ViewIds.urlLoadWebView;
                                                                WebView urlLoadWebView =
                                                                        (WebView) ViewFinder.findChildViewById(view, id);
                                                                if (urlLoadWebView != null) {
                                                                    id = ViewIds.webLoadErrorLl;
                                                                    LinearLayout webLoadErrorLl =
                                                                            (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                                    if (webLoadErrorLl != null) {
                                                                        id = ViewIds.webReloadTv;
                                                                        TextView webReloadTv =
                                                                                (TextView) ViewFinder.findChildViewById(view, id);
                                                                        if (webReloadTv != null) {
                                                                            id = ViewIds.webViewProgressBar;
                                                                            ProgressBar webViewProgressBar =
                                                                                    (ProgressBar) ViewFinder.findChildViewById(view, id);
                                                                            if (webViewProgressBar != null) {
                                                                                LinearLayout root = (LinearLayout) view;
                                                                                // The constructor takes the views in a fixed order,
                                                                                // so adding a view to the layout means changing both
                                                                                // this call and the lookup chain above.
                                                                                binding = new ActivityBinding2(root, contentRl,
                                                                                        findAudioIv, findAudioTv, findPicIv, findPicTv,
                                                                                        findVideoIv, findVideoTv, resultRecycleView,
                                                                                        toolbar, urlLoadWebView, webLoadErrorLl,
                                                                                        webReloadTv, webViewProgressBar);
                                                                                // Must run before the findViewById calls near the
                                                                                // end of this method, because those search the
                                                                                // activity's content view.
                                                                                setContentView(root);

                                                                                String title = ErrorLog.getString(
                                                                                        StringIds.str_htmL_get, "getString(...)");
                                                                                // The toolbar is configured through the binding
                                                                                // stored just above, not through the local toolbar
                                                                                // variable.
                                                                                BaseActivity.setupToolbar(this, title,
                                                                                        (ToolbarBinding) binding.toolbarBinding,
                                                                                        false, 12);
                                                                                hostActivity = this;

                                                                                // RecyclerView
                                                                                ((RecyclerView) binding.resultRecycler)
                                                                                        .setLayoutManager(new LinearLayoutManager(this));
                                                                                // The adapter gets resultList itself and a callback
                                                                                // bound to this activity, so any change to
                                                                                // resultList is what the list displays after a
                                                                                // notify call.
                                                                                resultAdapter = new Adapter3(resultList,
                                                                                        new AdapterCallback(13, this));
                                                                                ((RecyclerView) binding.resultRecycler)
                                                                                        .setAdapter(resultAdapter);

                                                                                // ── Web export controller ─────
                                                                                WebView webView = (WebView) binding.webView;
                                                                                ProgressBar progressBar =
                                                                                        (ProgressBar) binding.progressBar;
                                                                                LinearLayout errorLayout = binding.errorLayout;
                                                                                View reloadTv = (TextView) binding.reloadTv;
                                                                                // One controller owns the WebView, progress bar,
                                                                                // error layout and reload view. Both callbacks hold
                                                                                // this activity. Every WebView client below forwards
                                                                                // its events to this same object.
                                                                                FullscreenHolder controller = new FullscreenHolder(
                                                                                        this, webView, progressBar, errorLayout,
                                                                                        reloadTv,
                                                                                        new ActionCallback2(27, this),
                                                                                        new ActionCallback2(27, this));
                                                                                // Kept in a field so the lifecycle methods and
                                                                                // onKeyDown can reach it. The local variable is used
                                                                                // for the wiring that follows.
                                                                                exportController = controller;

                                                                                // Enable hardware acceleration for the window
                                                                                getWindow().addFlags(
                                                                                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                                                                                // ── WebView setup ────────────────────────────────────────────
                                                                                WebViewHelper.configureWebView(webView);
                                                                                // Lets pages in this WebView set and send
                                                                                // third-party cookies.
                                                                                CookieManager.getInstance()
                                                                                        .setAcceptThirdPartyCookies(webView, true);
                                                                                // Gives the WebView a hardware layer, together with
                                                                                // the window-level flag added above.
                                                                                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                                                                // Exposes JsBridge to page scripts as the JavaScript
                                                                                // object local_obj, so scripts in a loaded page can
                                                                                // call into the controller.
                                                                                webView.addJavascriptInterface(
                                                                                        new JsBridge(controller), "local_obj");
                                                                                // The helper builds the WebViewClient from three
                                                                                // WebClientAction variants and a ContextCallback.
                                                                                // All of them are bound to the same controller, so
                                                                                // page-load events end up there.
                                                                                webView.setWebViewClient(
                                                                                        WebViewHelper.createOptions(true, 1,
                                                                                                new WebClientAction(controller, 0),
                                                                                                new WebClientAction(controller, 1),
                                                                                                new ContextCallback(1, controller),
                                                                                                new WebClientAction(controller, 2),
                                                                                                2));
                                                                                // The chrome client also wraps the controller.
                                                                                // onKeyDown later checks the controller's fullscreen
                                                                                // delegate for a custom view.
                                                                                webView.setWebChromeClient(
                                                                                        new FullscreenChromeClient(0, controller));

                                                                                // Retry button
                                                                                reloadTv.setOnClickListener(
                                                                                        new ClickHandler(14, controller));

                                                                                // Stores the application context, not the activity,
                                                                                // so the static holder does not keep this activity
                                                                                // alive after it is destroyed.
                                                                                AppContextHolder.context = getApplicationContext();

                                                                                // Get the content URL
                                                                                content = getIntent().getStringExtra("CONTENT");
                                                                                // getStringExtra returns null when the extra is
                                                                                // absent, and TextUtils.isEmpty treats null the same
                                                                                // as "". The WebView and controller are already set
                                                                                // up at this point, so onDestroy still releases them
                                                                                // after finish.
                                                                                if (TextUtils.isEmpty(content)) {
                                                                                    Logger3.toast(AppContextHolder2.getContext()
                                                                                            .getString(StringIds.str_empty_data));
                                                                                    // finish does not end onCreate, so the return is
                                                                                    // needed to skip the loading and wiring below.
                                                                                    finish();
                                                                                    return;
                                                                                }
                                                                                // The blocked check runs on the untrimmed text. Only
                                                                                // the later loadUrl call trims it.
                                                                                if (UrlValidator.isBlocked(content)) {
                                                                                    Logger3.toast(AppContextHolder2.getContext()
                                                                                            .getString(
                                                                                                    StringIds.str_web_export_blocked_content));
                                                                                    finish();
                                                                                    return;
                                                                                }

                                                                                final String urlText = content;

                                                                                // Start export
                                                                                resultList.clear();
                                                                                MediaCollection collection = mediaCollection;
                                                                                // Takes the same monitor that selectTab uses for
                                                                                // reads, so a clear never overlaps a read. completed
                                                                                // is reset under the lock as well.
                                                                                synchronized (collection) {
                                                                                    collection.audioKeys.clear();
                                                                                    collection.audioList.clear();
                                                                                    collection.videoKeys.clear();
                                                                                    collection.videoList.clear();
                                                                                    collection.picKeys.clear();
                                                                                    collection.picList.clear();
                                                                                    collection.completed = false;
                                                                                }
                                                                                // Shows zero counts and hides all three icons before
                                                                                // the load begins.
                                                                                refreshCounts();
                                                                                // Trims surrounding whitespace, so "  page  " is
                                                                                // loaded as "page".
                                                                                exportController.loadUrl(urlText.trim());

                                                                                // Click events
                                                                                ((RelativeLayout) binding.contentLayout)
                                                                                        .setOnClickListener(
                                                                                                new ActivityClickListener(this, 0));
                                                                                // These rows were only checked for presence during
                                                                                // the lookup chain, so they are found again by id.
                                                                                // This works only because setContentView has already
                                                                                // run.
                                                                                findViewById(ViewIds.hintContentTv)
                                                                                        .setOnClickListener(
                                                                                                new ActivityClickListener(this, 1));
                                                                                findViewById(ViewIds.findAudioRl)
                                                                                        .setOnClickListener(
                                                                                                new ActivityClickListener(this, 2));
                                                                                findViewById(ViewIds.findVideoRl)
                                                                                        .setOnClickListener(
                                                                                                new ActivityClickListener(this, 3));
                                                                                findViewById(ViewIds.findPicRl)
                                                                                        .setOnClickListener(
                                                                                                new ActivityClickListener(this, 4));
                                                                                // Hides the result panel and unselects all three
                                                                                // labels, so the screen opens with no category
                                                                                // chosen.
                                                                                selectTab(-1); // Start with no tab selected
                                                                                refreshCounts();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the first view that was not
        // found. It is thrown as a NullPointerException, so the screen fails during onCreate
        // instead of showing a partial layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // The controller field is null only if onCreate threw before the controller was created.
        FullscreenHolder controller = exportController;
        if (controller != null) {
            // Set first, so that onResume never schedules another reload on this controller.
            controller.destroyed = true;
            controller.cancelReload();
            controller.release();
            controller.stopSniffing();
            // A null token removes every pending runnable and message on the controller's handler,
            // including any reload posted by onResume.
            controller.handler.removeCallbacksAndMessages(null);
            Logger3.log("WebExport controller destroyed");
        }
        // The WebView is destroyed after the controller is stopped and before the base class
        // finishes destruction.
        WebView webView = (WebView) binding.webView;
        if (webView != null) WebViewHelper.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are handled in a fixed order: leave fullscreen video, then close the result
        // panel, then go back in WebView history. Only if none of these applies does the default
        // behaviour run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FullscreenHolder controller = exportController;
            if (controller != null) {
                FullscreenDelegate delegate = controller.fullscreenDelegate;
                // A non-null custom view means the chrome client currently shows page content in
                // fullscreen.
                if ((View) delegate.customView != null) {
                    delegate.exitFullscreen();
                    return true;
                }
            }
        }
        // Clicking the panel runs the listener attached to contentLayout in onCreate, so the back
        // key behaves the same as tapping the panel.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && ((RelativeLayout) binding.contentLayout).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) binding.contentLayout).performClick();
            return true;
        }
        // Steps back through pages the WebView itself has visited before the activity is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((WebView) binding.webView).canGoBack()) {
            ((WebView) binding.webView).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // Stops the pending reload and the sniffing work while the screen is not visible. onResume
        // may schedule a reload again.
        FullscreenHolder controller = exportController;
        if (controller != null) {
            controller.cancelReload();
            controller.stopSniffing();
        }
        WebView webView = (WebView) binding.webView;
        // Pauses the WebView's own processing. onResume reverses this before it checks the
        // controller.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = (WebView) binding.webView;
        webView.onResume();
        FullscreenHolder controller = exportController;
        if (controller != null) {
            // Schedule a reload if one is pending and the retry limit is not reached
            if (!controller.destroyed && controller.pendingReload && controller.reloadCount < 10) {
                // Cancelled first, so at most one reload runnable is waiting on the handler at any
                // time.
                controller.cancelReload();
                DispatchRunnable reload = new DispatchRunnable(5, controller);
                // The reload runs 600 milliseconds after the screen returns.
                controller.handler.postDelayed(reload, 600L);
                // Stored so that cancelReload, and onPause or onDestroy through it, can withdraw
                // this runnable before it runs.
                controller.reloadRunnable = reload;
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // UI helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final void refreshCounts() {
        // Each label is its prefix string followed directly by the count. For example, with three
        // audio entries the audio label reads as its prefix plus "3".
        binding.findAudioTv.setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_audio) + mediaCollection.getAudioCount());
        binding.findVideoTv.setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_video) + mediaCollection.getVideoCount());
        binding.findPicTv  .setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_img)   + mediaCollection.getPicCount());
        ((ImageView) binding.findAudioIv).setVisibility(mediaCollection.getAudioCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) binding.findVideoIv).setVisibility(mediaCollection.getVideoCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) binding.findPicIv)  .setVisibility(mediaCollection.getPicCount()   > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * -1 resets the screen, 0 opens audio, 1 opens video and 2 opens images; any other value
     * changes nothing. Tapping the selected category again closes the panel. Choosing an empty
     * category shows a toast and leaves the current selection as it was. Otherwise the chosen
     * label alone is selected, and its entries fill the result list.
     */
    public final void selectTab(int currentType) {
        // This reset case also runs through the checks below, but none of them match -1.
        if (currentType == -1) {
            ((RelativeLayout) binding.contentLayout).setVisibility(View.GONE);
            binding.findAudioTv.setSelected(false);
            binding.findVideoTv.setSelected(false);
            binding.findPicTv  .setSelected(false);
        }

        if (currentType == 0) {
            // Selection state on the label is what marks the category as open, so a second tap on
            // it closes the panel.
            if (binding.findAudioTv.isSelected()) {
                binding.findAudioTv.setSelected(false);
                ((RelativeLayout) binding.contentLayout).setVisibility(View.GONE);
            } else if (mediaCollection.getAudioCount() == 0) {
                // The empty case changes neither the selection nor the panel, so whatever was open
                // stays open.
                ErrorLog.showToast(StringIds.str_empty_data, "getString(...)");
            } else {
                binding.findAudioTv.setSelected(true);
                binding.findVideoTv.setSelected(false);
                binding.findPicTv  .setSelected(false);
                // The label is refreshed here because the count may have grown since the last
                // refreshCounts call.
                binding.findAudioTv.setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_audio) + mediaCollection.getAudioCount());
                resultList.clear();
                List copy;
                synchronized (mediaCollection) {
                    // The audio list is read while holding the collection's monitor. resultList is
                    // filled only after the lock is released.
                    copy = ListUtils2.toList(mediaCollection.audioList);
                }
                resultList.addAll(copy);
                // The whole list was replaced, so a full refresh is needed instead of an
                // item-level one.
                resultAdapter.notifyDataSetChanged();
                ((RelativeLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            }
        }

        if (currentType == 1) {
            if (binding.findVideoTv.isSelected()) {
                binding.findVideoTv.setSelected(false);
                ((RelativeLayout) binding.contentLayout).setVisibility(View.GONE);
            } else if (mediaCollection.getVideoCount() == 0) {
                ErrorLog.showToast(StringIds.str_empty_data, "getString(...)");
            } else {
                binding.findAudioTv.setSelected(false);
                binding.findVideoTv.setSelected(true);
                binding.findPicTv  .setSelected(false);
                binding.findVideoTv.setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_video) + mediaCollection.getVideoCount());
                resultList.clear();
                List copy;
                synchronized (mediaCollection) {
                    // Same locking as the audio case, but applied to the video list.
                    copy = ListUtils2.toList(mediaCollection.videoList);
                }
                resultList.addAll(copy);
                resultAdapter.notifyDataSetChanged();
                ((RelativeLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            }
        }

        if (currentType == 2) {
            if (binding.findPicTv.isSelected()) {
                binding.findPicTv.setSelected(false);
                ((RelativeLayout) binding.contentLayout).setVisibility(View.GONE);
            } else if (mediaCollection.getPicCount() == 0) {
                // With no images found, the toast appears and the panel state is left unchanged.
                ErrorLog.showToast(StringIds.str_empty_data, "getString(...)");
            } else {
                binding.findAudioTv.setSelected(false);
                binding.findVideoTv.setSelected(false);
                binding.findPicTv  .setSelected(true);
                binding.findPicTv  .setText(AppContextHolder2.getContext().getString(StringIds.str_html_find_img) + mediaCollection.getPicCount());
                resultList.clear();
                List copy;
                synchronized (mediaCollection) {
                    // Same locking as the audio case, but applied to the image list.
                    copy = ListUtils2.toList(mediaCollection.picList);
                }
                resultList.addAll(copy);
                resultAdapter.notifyDataSetChanged();
                ((RelativeLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            }
        }
    }
}
