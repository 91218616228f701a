/*
 * An instance is a fixed snapshot taken by get(), so later changes on disk do not show in it.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What a screen shows about a path, read once: whether it exists, its kind, time and children. */
public final class PathInfoCache {
    public final String path;
    public final boolean exists;
    public final boolean directory;
    public final long lastModified;
    public final List<File> children;

    private PathInfoCache(String path, boolean exists, boolean directory, long lastModified, List<File> children) {
        this.path = path;
        this.exists = exists;
        this.directory = directory;
        this.lastModified = lastModified;
        this.children = children;
    }

    /** Reads the path now; children are listed (unsorted) for a directory and empty otherwise. */
    public static PathInfoCache get(String path) {
        File file = new File(path);
        // listFiles can return null for an unreadable directory, and that case falls back to an
        // empty list like a plain file does.
        File[] listed = file.isDirectory() ? file.listFiles() : null;
        List<File> children = listed == null ? Collections.emptyList() : new ArrayList<>(Arrays.asList(listed));
        // exists, isDirectory and lastModified are each read separately, so lastModified is 0 for
        // a missing path.
        return new PathInfoCache(path, file.exists(), file.isDirectory(), file.lastModified(), children);
    }
}
