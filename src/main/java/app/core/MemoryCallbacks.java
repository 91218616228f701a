/*
 * Forwards system trim requests to the loader's bitmap cache and ignores configuration changes.
 * The instance must be registered with the context through registerComponentCallbacks for any call
 * to arrive.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

/**
 * Memory callbacks of an image loader: trims its memory cache when the system asks; the loader is held weakly so
 * the callbacks never keep it alive.
 */
public final class MemoryCallbacks implements ComponentCallbacks2 {
    public final WeakReference<ErrorReporter> loader;
    public final Context context;
    public final boolean networkObserverEnabled;

    public MemoryCallbacks(ErrorReporter loader, Context context, boolean networkObserverEnabled) {
        this.loader = new WeakReference<>(loader);
        this.context = context;
        this.networkObserverEnabled = networkObserverEnabled;
    }

    @Override
    public void onTrimMemory(int level) {
        ErrorReporter owner = loader.get();
        // Once the loader has been garbage-collected, the callbacks unregister themselves on the
        // next trim, so a dead loader stops receiving calls.
        if (owner == null) {
            context.unregisterComponentCallbacks(this);
            return;
        }
        BitmapMemoryCache cache = owner.getMemoryCache();
        // A loader may have no memory cache, and then the trim does nothing.
        if (cache != null) {
            cache.trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        // Low memory is treated as the strongest trim level.
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
