/*
 * Binder carrying an optional owner and a connection taken from the shared pool, through which a
 * context can be bound.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

public final class ServiceBinder extends Binder {
    /**
     * The shared instance has no owner.
     */
    public static final ServiceBinder INSTANCE = new ServiceBinder(null);

    public final CourseRecorder owner;
    /**
     * Read from the shared pool on each construction, including the shared instance's construction
     * during class initialization, so the pool must be available by then.
     */
    public final Object bindingHolder = SharedPoolHolder.POOL.service;

    public ServiceBinder(CourseRecorder serviceOwner) {
        this.owner = serviceOwner;
    }

    /** Binds the download service connection to this context. */
    public void bind(Context context) {
        ((FileDownloadServiceConnection) bindingHolder).bind(context);
    }
}
