/*
 * Sends media browser results back through a remote result receiver, with kind choosing how the
 * result object is packaged. Kind 0 sends one media item, kind 1 sends a search result list, and
 * other kinds forward a Bundle as it is; success uses code 0 and failure uses code -1. When the
 * receiver has no remote sink nothing is sent, and a RemoteException from the sink ends the call
 * without further action.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import java.util.List;

public final class MediaResultCallback extends BrowserResult {
    public final int kind;
    public final RemoteResultReceiver receiver;

    public MediaResultCallback(Object object, RemoteResultReceiver receiver, int kind) {
        super(object);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void sendError() {
        // Only kind 2 reports the error itself, by sending -1 with no data; every other kind
        // leaves error handling to the base class.
        switch (kind) {
            case 2:
                ResultSink callback = receiver.remote;
                if (callback != null) {
                    try {
                        callback.send(-1, null);
                        return;
                    } catch (RemoteException e) {
                        return;
                    }
                }
                return;
            default:
                super.sendError();
                return;
        }
    }

    @Override
    public final void sendResult(Object object) {
        RemoteException e;
        switch (kind) {
            case 0: {
                MediaItemData item = (MediaItemData) object;
                Bundle bundle = new Bundle();
                // The item is converted to MediaBrowserCompat$MediaItem through that class's
                // CREATOR before it is stored under the media_item key.
                bundle.putParcelable("media_item", ParcelConverter.convert(item, MediaBrowserCompat$MediaItem.CREATOR));
                ResultSink callback = receiver.remote;
                if (callback != null) {
                    try {
                        callback.send(0, bundle);
                        return;
                    } catch (RemoteException ignored) {
                        return;
                    }
                }
                return;
            }
            case 1: {
                List list = (List) object;
                RemoteResultReceiver currentReceiver = receiver;
                // A null list is reported as a failure with code -1 and no bundle rather than as
                // an empty result; an empty list still succeeds with a zero-length array.
                if (list == null) {
                    ResultSink callback = currentReceiver.remote;
                    if (callback != null) {
                        try {
                            callback.send(-1, null);
                            return;
                        } catch (RemoteException caught) {
                            e = caught;
                        }
                    } else {
                        return;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The converted list is copied into a typed MediaBrowserCompat$MediaItem array
                    // because putParcelableArray takes an array, not a List.
                    bundle.putParcelableArray("search_results", (Parcelable[]) ParcelConverter.convertList(list, MediaBrowserCompat$MediaItem.CREATOR).toArray(new MediaBrowserCompat$MediaItem[0]));
                    ResultSink callback = currentReceiver.remote;
                    if (callback != null) {
                        try {
                            callback.send(0, bundle);
                            return;
                        } catch (RemoteException caught) {
                            e = caught;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
            default: {
                // Other kinds expect object to already be a Bundle, which is sent unchanged with
                // code 0.
                Bundle bundle = (Bundle) object;
                ResultSink callback = receiver.remote;
                if (callback != null) {
                    try {
                        callback.send(0, bundle);
                        return;
                    } catch (RemoteException ignored) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
