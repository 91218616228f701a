/*
 * Packs one queued media-session operation into a small object whose meaning depends on kind. It
 * holds two generic payload slots, first and second, plus an int position. The same instance can
 * act as a listener event, a controller task, a remote call or a session task. Each entry point
 * casts first and second to the types it expects, so callers must build it with the constructor
 * whose payloads match the interface they will invoke.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;

public final class QueueAction implements ListenerEvent, ControllerTask, RemoteTask, SessionTask {
    // Selects which remote call sendResult makes.
    public final int kind;
    /**
     * Payload slots whose types change with kind; each method casts them to its own expected
     * types.
     */
    public final Object first;
    public final Object second;
    public final int position;

    @Override
    public void applyResult(final Object o) {
        final PlayerEventListener playerEventListener = (PlayerEventListener)o;
        // Here position is passed as the playback state, then passed again together with the two
        // PlaybackPosition payloads.
        playerEventListener.onPlaybackStateChanged(this.position);
        playerEventListener.onPositionDiscontinuityAt(this.position, (PlaybackPosition)this.first, (PlaybackPosition)this.second);
    }

    public QueueAction(final int position, final PlaybackPosition f, final PlaybackPosition s) {
        this.kind = 0;
        this.position = position;
        this.first = f;
        this.second = s;
    }

    public QueueAction(final SessionStub f, final MediaDescriptor s, final int position) {
        this.first = f;
        this.second = s;
        this.kind = 4;
        this.position = position;
    }

    /**
     * General constructor; kind 1 selects the replace path in sendResult, and any other kind falls
     * to the list-sending default.
     */
    public QueueAction(final Object f, final int p, final Object s, final int kind) {
        this.kind = kind;
        this.first = f;
        this.position = p;
        this.second = s;
    }

    public QueueAction(final String s, final int n, final int position, final RequestParams requestParams) {
        this.first = s;
        this.kind = 5;
        this.position = position;
        this.second = requestParams;
    }

    @Override
    public void addQueueItem(final ControllerRecord controller) {
        final SessionStub sessionStub = (SessionStub)this.first;
        final MediaDescriptor descriptor = (MediaDescriptor)this.second;
        sessionStub.getClass();
        // An empty media ID is rejected with a warning, and nothing is added.
        if (TextUtils.isEmpty((CharSequence)descriptor.mediaId)) {
            AppLog.logWarning("onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        final MediaSourceBuilder items = MediaSourceBuilder.of(MediaConversions.convert(descriptor));
        final PendingResult pendingResult = sessionStub.sessionImpl.addMediaItems(controller, items);
        final MediaSourceListener listener = new MediaSourceListener(sessionStub, controller, this.position);
        // Completion goes to a listener built with the session, the controller and the target
        // position, run on the completing thread.
        pendingResult.addListener(new FutureCallbackRunner(pendingResult, 0, listener), SameThreadExecutor.INSTANCE);
    }

    @Override
    public void sendResult(final SessionBinder binder, final int n) throws RemoteException {
        switch (this.kind) {
            default: {
                final ServiceHolder serviceHolder = (ServiceHolder)this.first;
                serviceHolder.getClass();
                final ItemListBuilder builder = MediaSourceBuilder.builder();
                // Each MediaItem in the list is turned into a Bundle before the whole list is
                // wrapped for the binder call.
                for (int i = 0; i < ((List)this.second).size(); ++i) {
                    builder.add(((MediaItem)((List)this.second).get(i)).toBundle(true));
                }
                final MediaSourceBuilder itemList = builder.build();
                final BundleList bundleList = new BundleList(itemList);
                binder.sendMediaItems(serviceHolder.controllerStub, n, this.position, bundleList);
                return;
            }
            case 1: {
                final ServiceHolder serviceHolder2 = (ServiceHolder)this.first;
                // Peers at interface version 2 or later get a single replace call.
                if (serviceHolder2.connection.info.getInterfaceVersion() >= 2) {
                    binder.replaceMediaItem(serviceHolder2.controllerStub, n, this.position, ((MediaItem)this.second).toBundle(true));
                }
                else {
                    // Older versions: insert the new item after the old one, then remove the old one.
                    binder.addMediaItemWithIndex(serviceHolder2.controllerStub, n, this.position + 1, ((MediaItem)this.second).toBundle(true));
                    // The old item is still at position because the new one went in after it. For
                    // position 3, the new item goes to 4, and removing 3 shifts it back to 3.
                    binder.removeMediaItem(serviceHolder2.controllerStub, n, this.position);
                }
                return;
            }
        }
    }

    @Override
    public Object runWith(final PlayerSession session, final ControllerRecord controller, final int n) {
        // Session-task form: first holds the command string and second its request parameters.
        return session.execute(controller, (String)this.first, this.position, (RequestParams)this.second);
    }
}
