/*
 * Describes one cache key inside DiskLruStore, with one slot per value. Each slot has a clean
 * file, a dirty ".tmp" file and a recorded length. The readable flag and currentEditor hold the
 * entry's state while it is read and edited.
 */
package app.core;

import java.io.File;

public final class CacheEntry3 {

    public final DiskLruStore diskCache;

    public final String key;

    public final long[] lengths;

    public final File[] cleanFiles;

    public final File[] dirtyFiles;

    public boolean readable;

    public TaskState currentEditor;

    public CacheEntry3(DiskLruStore diskCache, String key) {
        this.diskCache = diskCache;
        this.key = key;
        this.lengths = new long[diskCache.valueCount];
        this.cleanFiles = new File[diskCache.valueCount];
        this.dirtyFiles = new File[diskCache.valueCount];
        // The shared "key." prefix is reused for every slot. For key "abc" and valueCount 2, the
        // loop builds abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < diskCache.valueCount; i++) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(diskCache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(diskCache.directory, fileBuilder.toString());
            // Cuts the builder back to "key." so the next index is not added after the previous
            // ".tmp".
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Puts a space before each length, so lengths {12, 0} give " 12 0" and zero slots give an
     * empty string.
     */
    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            result.append(' ').append(length);
        }
        return result.toString();
    }
}
