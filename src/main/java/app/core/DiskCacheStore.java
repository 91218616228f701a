/*
 * Looks up a cached file by key through a single get method; implementations decide how the files
 * are stored.
 */
package app.core;

import java.io.File;

/** A disk cache of decoded data: the cached file for a key, or null when there is none. */
public interface DiskCacheStore {
    File get(Object key);
}
