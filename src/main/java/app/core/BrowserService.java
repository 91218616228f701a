/*
 * Base of a media browser service that owns a main-looper handler and an impl bound to this
 * service, and reloads the subscribers of a parent id when it changes.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.media.MediaBrowserService;

/**
 * Base of a media browser service: tells subscribed browsers when a parent's children change,
 * through impl on the service's handler thread.
 */
public abstract class BrowserService extends MediaBrowserService {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built during field initialization, before any lifecycle callback, and it keeps this service
     * for forwarding.
     */
    public final BrowserServiceImpl impl = new BrowserServiceImpl(this);

    /** Called for a subscriber of parent id whose page range overlaps the changed one; reloads the children. */
    public void notifySubscriber(String id, Object connection, Bundle subscribeOptions, Bundle notifyOptions) {
        // The option bundles are not passed on, so every subscriber of id reloads, whatever page
        // range it asked for.
        notifyChildrenChanged(id);
    }
}
