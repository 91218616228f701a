/*
 * Name helpers: the suffix and base name delegate to AudioFileUtils, and the extension is cut
 * here.
 */
package app.core;

/** File name pieces: suffix with dot, base name, extension without dot. */
public final class FileNameUtil {
    private FileNameUtil() {
    }

    public static String suffixOf(String name) {
        return AudioFileUtils.getExtensionWithDot(name);
    }

    public static String baseNameOf(String name) {
        return AudioFileUtils.getBaseName(name);
    }

    public static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        // The name is split at the last dot, so "a.b.mp3" gives "mp3". A name with no dot, or one
        // ending in a dot, gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
