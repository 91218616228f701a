package app.core;

import java.io.File;

/**
 * Resolver that maps an CacheOptions to an int index; encodeBitmap writes a resource to a file with
 * the given options and tells whether it was written.
 */
public interface IndexResolver {
    int resolveIndex(CacheOptions key);

    boolean encodeBitmap(Object resource, File file, CacheOptions options);
}
