/*
 * Resolves which remote client made the media-browser call in progress, using the root recorded in
 * the shared ServiceState.
 */
package app.core;

import android.media.session.MediaSessionManager;
import android.service.media.MediaBrowserService;

public final class RemoteCallerProvider extends BaseProvider {

    public final ServiceState state;

    public RemoteCallerProvider(ServiceState serviceState) {
        super(serviceState);
        this.state = serviceState;
    }

    public final RemoteUser currentCaller() {
        ServiceState s = this.state;
        BrowserRoot root = s.root;
        // With no root recorded, no browser callback is in progress, and the call fails with
        // IllegalStateException.
        if (root == null) {
            throw new IllegalStateException("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
        } else if (root == s.current) {
            MediaBrowserService service = (BrowserService) this.service;
            // Throws NullPointerException if the service is null, before the platform call.
            service.getClass();
            MediaSessionManager.RemoteUserInfo currentBrowserInfo = service.getCurrentBrowserInfo();
            return new RemoteUser(currentBrowserInfo);
        } else {
            return root.caller;
        }
    }
}
