/*
 * Forwards children-changed notices to its browser service, choosing the overload by whether
 * options are given and whether the platform level supports them.
 */
package app.core;

import android.os.Bundle;

/** Forwards "children changed" notices of a browser service to the platform service. */
public final class BrowserServiceImpl {
    public final BrowserService service;

    public BrowserServiceImpl(BrowserService service) {
        this.service = service;
    }

    /** Tells the platform browsers subscribed to parentId (with the given page options, if any). */
    public void notifyChildrenChanged(String parentId, Bundle options) {
        // The Bundle overload of notifyChildrenChanged exists from API 26; with null options or an
        // older platform, the plain call reloads every subscriber of parentId.
        if (options != null && android.os.Build.VERSION.SDK_INT >= 26) {
            service.notifyChildrenChanged(parentId, options);
        } else {
            service.notifyChildrenChanged(parentId);
        }
    }

    /** Runs on the service's handler; the platform service already reloads its subscribers. */
    public void notifyChildrenChangedOnHandler(String parentId, Bundle options) {
    }
}
