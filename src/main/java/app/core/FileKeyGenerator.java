/*
 * Builds cache keys for File models from the path. It can add the last-modified time so that an
 * edited file gets a new key; for example, /a/b.png modified at 1000 gives "/a/b.png:1000".
 */
package app.core;

import java.io.File;

public final class FileKeyGenerator implements CacheKeyer {
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String fetchKey(Object model, RequestOptions options) {
        File file = (File) model;
        return this.includeModified ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
