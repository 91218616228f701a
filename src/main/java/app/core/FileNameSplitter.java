/*
 * Only '/' counts as a separator, whatever the platform. A path ending in '/' has no file name and
 * gives null.
 */
package app.core;

/** Splits a path at its last separator; null when there is no file name. */
public final class FileNameSplitter {
    private FileNameSplitter() {
    }

    public static FileNameParts split(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        String name = path.substring(slash + 1);
        if (name.isEmpty()) {
            return null;
        }
        // slash <= 0 gives an empty dir both when there is no '/' and when the only one is at the
        // start. For example "/a.mp3" gives dir "" and name "a.mp3".
        return new FileNameParts(slash <= 0 ? "" : path.substring(0, slash), name);
    }
}
