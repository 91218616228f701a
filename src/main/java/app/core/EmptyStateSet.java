/*
 * Holds a shared empty set and chooses output paths. resolveExtension keeps a path with one of
 * five encodable extensions and otherwise replaces or appends .mp3; normalizeExtension is the same
 * call.
 */
package app.core;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/** The empty set, and the choice of an output extension that has an encoder here. */
public final class EmptyStateSet {
    public static final Set EMPTY = Collections.emptySet();

    private EmptyStateSet() {
    }

    /** The path as given when its extension can be encoded (mp3, m4a, mp4, aac, wav), otherwise with ".mp3". */
    public static String resolveExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot counts only when it follows the last slash, so 'dir.v2/song' has no extension.
        // Case is ignored, so 'a.WAV' is kept as given.
        String ext = dot > slash ? path.substring(dot).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case ".mp3":
            case ".m4a":
            case ".mp4":
            case ".aac":
            case ".wav":
                return path;
            default:
                // For example, 'a/b.ogg' gives 'a/b.mp3', and 'dir.v2/song' gives
                // 'dir.v2/song.mp3'.
                return (dot > slash ? path.substring(0, dot) : path) + ".mp3";
        }
    }

    public static String normalizeExtension(String path) {
        return resolveExtension(path);
    }
}
