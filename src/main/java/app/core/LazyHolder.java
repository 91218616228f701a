/*
 * Builds one value lazily with double-checked locking, in three flavours that all share the
 * instance field. get() asks a ValueProvider initializer, getLogger() uses a class-name
 * initializer as the logger name, and getCache() builds a disk cache from a RefHolder of
 * CacheDirSpec. Each accessor checks without a lock, then again inside synchronized(this), so only
 * one thread builds the value. Each accessor casts both fields to its own types, so an instance
 * should be used through one accessor only.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.util.logging.Logger;

public final class LazyHolder implements ValueProvider {
    /**
     * volatile lets a thread that reads outside the lock see a fully built value.
     */
    public volatile Object instance;
    public final Object initializer;

    public LazyHolder(Object initializer) {
        this.initializer = initializer;
    }

    /**
     * The class name becomes the logger name in getLogger.
     */
    public LazyHolder(Class key) {
        this.initializer = key.getName();
    }

    @Override
    public Object get() {
        if (this.instance == null) {
            synchronized(this) {
                if (this.instance == null) {
                    Object v = ((ValueProvider) this.initializer).get();
                    // A null result throws here, so get() never stores or returns null.
                    Preconditions.checkNotNull(v, "Argument must not be null");
                    this.instance = v;
                }
            }
        }
        return this.instance;
    }

    public Logger getLogger() {
        // The volatile field is read once into a local, which saves a second read on the fast
        // path.
        Logger cached = (Logger) this.instance;
        if (cached != null) {
            return cached;
        }
        synchronized(this) {
            Logger locked = (Logger) this.instance;
            if (locked == null) {
                Logger l = Logger.getLogger((String) this.initializer);
                this.instance = l;
                return l;
            } else {
                return locked;
            }
        }
    }

    // Lazily builds the disk cache; falls back to another store when the directory is unusable.
    public DiskCacheStore getCache() {
        DiskCacheStore cacheOrNull = (DiskCacheStore) this.instance;
        if (cacheOrNull == null) {
            synchronized(this) {
                cacheOrNull = (DiskCacheStore) this.instance;
                if (cacheOrNull == null) {
                    CacheDirSpec spec = (CacheDirSpec) ((RefHolder) this.initializer).ref;
                    // store stays null when no usable directory exists, and that leads to the
                    // fallback below.
                    LruDiskStore store = null;
                    File cacheDir = ((Context) spec.context).getCacheDir();
                    File dir = null;
                    if (cacheDir != null) {
                        String subdir = (String) spec.dirName;
                        dir = cacheDir;
                        if (subdir != null) {
                            dir = new File(cacheDir, subdir);
                        }
                    }
                    // A directory counts as unusable when there is no cache dir, or when it is not
                    // a directory and mkdirs fails; an existing directory is used as is.
                    if (dir == null || !dir.isDirectory() && !dir.mkdirs()) {
                        dir = null;
                    }
                    if (dir != null) {
                        store = new LruDiskStore();
                        store.keyGenerator = new ServiceRegistry2(8);
                        store.directory = dir;
                        // 262144000 bytes is 250 * 1024 * 1024, which is 250 MiB.
                        store.maxSize = 262144000L;
                        store.writeLocker = new ViewPool(8);
                    }
                    this.instance = store;
                }
                // A null store is replaced by an ObjectPool2 and that replacement is cached, so
                // later calls do not retry the directory.
                if ((DiskCacheStore) this.instance == null) {
                    ObjectPool2 fallback = new ObjectPool2(17);
                    this.instance = fallback;
                    cacheOrNull = fallback;
                } else {
                    cacheOrNull = (DiskCacheStore) this.instance;
                }
            }
        }
        return cacheOrNull;
    }
}
