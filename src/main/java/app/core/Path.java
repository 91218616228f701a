/*
 * Equality, hashing and text all come from the wrapped File, so two Paths are equal exactly when
 * their Files are.
 */
package app.core;

import java.io.File;

/** A file system path; parent() is null at the root. */
public final class Path {
    public final File file;

    public Path(File file) {
        this.file = file;
    }

    public Path parent() {
        File parentFile = file.getParentFile();
        // A relative one-name file such as new File("a") also has no parent, so null is returned
        // there too.
        return parentFile == null ? null : new Path(parentFile);
    }

    public File toFile() {
        return file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && file.equals(((Path) other).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
