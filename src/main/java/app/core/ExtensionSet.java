/*
 * Keeps the fixed set of extensions that have an encoder and maps any other path onto an .m4a
 * path. values and all refer to the same unmodifiable set as SUPPORTED.
 */
package app.core;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Target extensions that PCM can be encoded to; a path with any other extension is moved to ".m4a". */
public final class ExtensionSet {
    public static final Set<String> SUPPORTED = Collections.unmodifiableSet(new LinkedHashSet<>(
            Arrays.asList(".mp3", ".wav", ".m4a", ".mp4")));
    public static final Set<String> values = SUPPORTED;
    public static final Set<String> all = SUPPORTED;

    private ExtensionSet() {
    }

    /** The path itself when its extension has an encoder, else the same path ending in ".m4a". */
    public static String supportedPath(String path) {
        String extension = AudioFileUtils.getExtensionWithDot(new File(path).getName());
        // The extension is lowercased before the check, so ".MP3" is kept. If the extension read
        // for "/x/a.flac" is ".flac", the result is "/x/a.m4a".
        if (SUPPORTED.contains(extension.toLowerCase(Locale.ROOT))) {
            return path;
        }
        return path.substring(0, path.length() - extension.length()) + ".m4a";
    }
}
