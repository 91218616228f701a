/*
 * The service reference is final and set at construction, so a bound client always reaches the
 * same service object.
 */
package app.core;

import android.os.Binder;

/**
 * Binder of a media library service; carries the service so a bound client can reach it.
 */
public final class MediaLibraryBinder extends Binder {
    public final MediaLibraryServiceBase service;

    public MediaLibraryBinder(MediaLibraryServiceBase service) {
        this.service = service;
    }
}
