/*
 * Base class for a media browser service implementation. Most callbacks are empty hooks, and
 * binding is refused by default. setSessionToken swaps the session handler under the lock.
 * notifySubscribers forwards a change to each subscription whose page range overlaps the changed
 * range. The two constructors set up different fields, so the usable methods depend on which one
 * was called.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.service.media.MediaBrowserService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaBrowserBase {
    public Object callback;
    public final Object lock;
    public Object hostRef;
    public Object backend;

    public MediaBrowserBase(BrowserService service) {
        this.backend = service;
        // This constructor leaves callback and hostRef null, and it uses a list as the lock
        // object.
        this.lock = new ArrayList<>();
    }

    public MediaBrowserBase() {
        // backend stays null until setSessionToken installs a handler.
        this.lock = new Object();
        this.callback = new BrowserCallback(this);
        this.hostRef = new WeakReference<>(null);
    }

    public void onClientConnected(MediaPreview client) {
    }

    public void onTimeoutChanged(long timeout) {
    }

    public void onUnsubscribed(MediaPreview client, int topicId) {
    }

    public void onCustomAction(String action, Bundle extras, ResultReceiver result) {
    }

    public void onSearch(String query, Bundle extras) {
    }

    /**
     * Binding is refused unless a subclass overrides this method.
     */
    public boolean isBindAllowed(Intent intent) {
        return false;
    }

    public void onLoadChildren(String parentId, Bundle bundle) {
    }

    public void onLoadItem(String itemId, Bundle channelId) {
    }

    public void onSubscribeUri(Uri uri, Bundle extras) {
    }

    public void onSubscribe(String parentId, Bundle bundle) {
    }

    public void onUnsubscribe(String parentId, Bundle bundle) {
    }

    public void onUnsubscribeUri(Uri uri, Bundle extras) {
    }

    public void onRelease() {
    }

    public void onLevelChanged(int level) {
    }

    public void onModeChanged(int repeatMode) {
    }

    public void onReset() {
    }

    public void onSeek(long position) {
    }

    public void onVolumeChanged(float volume) {
    }

    public void onPause() {
    }

    public void onPlayerEvent(PlayerEvent message) {
    }

    public void notifyChildrenChanged(String mediaId, Bundle bundle) {
        // Requires callback to hold a PlatformBrowserService. The bundle is not forwarded, only
        // the media id.
        MediaBrowserService browserService = (PlatformBrowserService) this.callback;
        browserService.notifyChildrenChanged(mediaId);
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onEvent(PlayerEvent event) {
    }

    public void onUnbind() {
    }

    public void onBrowserAttached(MediaPreview session) {
    }

    public void setSessionToken(SessionToken sessionToken, Handler handler) {
        // Under the lock, the previous handler's pending messages are dropped before it is
        // replaced, so no queued work runs after the token changes.
        synchronized (this.lock) {
            this.hostRef = new WeakReference<>(sessionToken);
            Handler previous = (SessionHandler) this.backend;
            SessionHandler sessionHandler = null;
            if (previous != null) {
                previous.removeCallbacksAndMessages(null);
            }
            // A null token or a null handler leaves backend null.
            if (sessionToken != null && handler != null) {
                sessionHandler = new SessionHandler(this, handler.getLooper(), 7);
            }
            this.backend = sessionHandler;
        }
    }

    public void notifySubscribers(ServiceConnectionHolder holder, String id, Bundle bundle) {
        List list = (List) holder.subscriptions.get(id);
        if (list != null) {
            for (Pair2 pair : (List<Pair2>) list) {
                Bundle bundle2 = (Bundle) pair.second;
                // A missing bundle or missing PAGE or PAGE_SIZE key yields -1, which stands for
                // the whole range from 0 to Integer.MAX_VALUE.
                int i = (bundle == null ? -1 : bundle.getInt("android.media.browse.extra.PAGE", -1));
                int i2 = bundle2 == null ? -1 : bundle2.getInt("android.media.browse.extra.PAGE", -1);
                int i3 = bundle == null ? -1 : bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                int i4 = (bundle2 == null ? -1 : bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1));
                int i5 = 0;
                int i6 = Integer.MAX_VALUE;
                int start;
                int end;
                if (i == -1 || i3 == -1) {
                    start = 0;
                    end = Integer.MAX_VALUE;
                } else {
                    // Page p of size s covers items p*s through p*s+s-1; for example, page 2 of
                    // size 10 covers items 20 to 29.
                    start = i * i3;
                    end = i3 + start - 1;
                }
                if (i2 != -1 && i4 != -1) {
                    i5 = i2 * i4;
                    i6 = i4 + i5 - 1;
                }
                // Notify only when the requested page range overlaps the subscribed one.
                boolean overlaps = end >= i5 && i6 >= start;
                // For example, a changed range of page 2 size 10 (items 20–29) and a subscribed
                // range of page 1 size 25 (items 25–49) share items 25–29, so the subscriber is
                // notified.
                if (overlaps) {
                    Bundle bundle3 = (Bundle) pair.second;
                    ((BrowserService) this.backend).notifySubscriber(id, holder, bundle3, bundle);
                }
            }
        }
    }
}
