/*
 * Works the export page's WebView from a main-thread handler: loadUrl and the page callbacks
 * switch the error view and progress bar, and each finished page starts a loop that injects
 * SNIFF_SCRIPT every 2 s. onMediaFound filters each reported url, adds new ones to the activity's
 * MediaCollection under its lock, then fires onFound and onChanged; release stops the loop and the
 * loading.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;

/**
 * Web export page controller: loads the page, shows progress and errors, and collects the page's
 * audio, video and image urls into the activity's media collection.
 */
public final class FullscreenHolder {
    /**
     * Scans audio, video, source and img elements, taking currentSrc before src, and reports each
     * url with kind 0 audio, 1 video or 2 image through local_obj.onMedia; a source gets 1 inside
     * a VIDEO parent, else 0. Without a JavaScript interface named local_obj the call fails inside
     * the page.
     */
    private static final String SNIFF_SCRIPT = "javascript:(function(){"
            + "var k=[['audio',0],['video',1],['source',-1],['img',2]];"
            + "for(var i=0;i<k.length;i++){var e=document.getElementsByTagName(k[i][0]);"
            + "for(var j=0;j<e.length;j++){var s=e[j].currentSrc||e[j].src;var t=k[i][1];"
            + "if(t<0){t=(e[j].parentNode&&e[j].parentNode.tagName=='VIDEO')?1:0;}"
            + "if(s){local_obj.onMedia(s,t);}}}})()";

    public final HtmlContentExportActivity activity;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final View errorLayout;
    public final View reloadView;
    public final Action2 onFound;
    public final Action2 onChanged;
    /**
     * Bound to the main looper, so the sniffer and reload tasks run on the UI thread, where
     * WebView calls must be made.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FullscreenDelegate fullscreenDelegate;
    public final FullscreenDelegate fullscreenHelper;
    public boolean isProgressLocked;
    public boolean busy;
    /**
     * Last url given to loadUrl; onMediaFound falls back to it when the WebView reports no url
     * yet.
     */
    public String text = "";
    public boolean destroyed;
    public boolean pendingReload;
    public int reloadCount;
    public Runnable reloadRunnable;
    private final Runnable sniffer = this::sniff;

    public FullscreenHolder(HtmlContentExportActivity activity, WebView webView, ProgressBar progressBar, View errorLayout,
            View reloadView, Action2 onFound, Action2 onChanged) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.reloadView = reloadView;
        this.onFound = onFound;
        this.onChanged = onChanged;
        this.fullscreenDelegate = new FullscreenDelegate(activity, webView);
        this.fullscreenHelper = fullscreenDelegate;
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void loadUrl(String url) {
        text = url;
        pendingReload = false;
        errorLayout.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    public void submit(String url) {
        loadUrl(url);
    }

    public void onPageStarted(String url) {
        busy = true;
        setProgressVisible(true);
    }

    public void onPageFinished(String url) {
        busy = false;
        setProgressVisible(false);
        if (!destroyed) {
            // Removing queued sniffs first keeps a single loop running when onPageFinished fires
            // more than once.
            stopSniffing();
            handler.post(sniffer);
        }
    }

    /** Links stay in the page (true means the click was handled elsewhere). */
    public Object onLinkOpened(String url) {
        // A null url or a tel: link gives true; an https link gives false, so the WebView loads it
        // in place.
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Looks for media again every 2 s while the page is open. */
    private void sniff() {
        if (destroyed) {
            return;
        }
        webView.loadUrl(SNIFF_SCRIPT);
        handler.postDelayed(sniffer, 2000L);
    }

    /** Adds a found url to the activity's collection once, after filtering placeholders. */
    public void onMediaFound(String rawUrl, int kind) {
        String page = webView.getUrl();
        // Filters relative to the page url, or to text when the WebView has none; a null result
        // drops the url.
        String url = MediaUrlFilter.filterUrl(rawUrl, page != null ? page : text);
        if (url == null) {
            return;
        }
        MediaCollection collection = activity.mediaCollection;
        boolean added;
        // The lock makes the check and the three adds one step, so two calls with the same url add
        // it once.
        synchronized (collection) {
            // Kind 0 picks audio, 1 video, and any other value, including 2, the image map and
            // list.
            java.util.Map<String, Object> map = kind == 0 ? collection.audioMap : kind == 1 ? collection.videoMap : collection.imageMap;
            java.util.List<Object> list = kind == 0 ? collection.audioList : kind == 1 ? collection.videoList : collection.picList;
            added = !map.containsKey(url);
            if (added) {
                // Listed as the export row shows it: its file name as the title, its extension and kind.
                com.ab.main.base.vo.HtmlFindContentVo vo = new com.ab.main.base.vo.HtmlFindContentVo();
                String path = android.net.Uri.parse(url).getPath();
                String name = path == null ? "" : new java.io.File(path).getName();
                vo.setUrl(url);
                vo.setType(kind);
                vo.setFilenameExtension(com.ab.main.base.utils.file.FileUtils.getExtensionIncludeDot(name));
                // A url whose path is /a/song.mp3 gets the title song.mp3; a path of / gives an
                // empty name, so the title becomes media plus whatever extension the empty name
                // yields.
                vo.setTitle(name.isEmpty() ? "media" + vo.getFilenameExtension() : name);
                map.put(url, vo);
                list.add(vo);
                collection.items.add(vo);
                collection.changed = true;
            }
        }
        // Listeners run outside the lock and only for a newly added url, onFound before onChanged.
        if (added) {
            onFound.invoke(url);
            onChanged.invoke(url);
        }
    }

    public void stopSniffing() {
        handler.removeCallbacks(sniffer);
    }

    public void cancelReload() {
        if (reloadRunnable != null) {
            handler.removeCallbacks(reloadRunnable);
            reloadRunnable = null;
        }
    }

    public void release() {
        stopSniffing();
        webView.stopLoading();
    }
}
