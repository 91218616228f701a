/*
 * Maps file paths to a small set of audio container constants and answers the format questions
 * that edits ask before cutting, copying or normalizing. Every check goes through lowerExtension,
 * which takes only the name part of the path and lower-cases its dotted extension, so comparisons
 * ignore case and directory names. extensionOf falls back to .mp3 when a name has no extension.
 * forExtension maps anything other than mp3, m4a and wav to OTHER.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Audio container kinds by file extension and the checks edits make on them. */
public final class FileExtension {
    /**
     * forExtension only ever returns these four instances, and the constructor is private, so
     * callers can compare results with ==.
     */
    public static final FileExtension MP3 = new FileExtension(".mp3");
    public static final FileExtension M4A = new FileExtension(".m4a");
    public static final FileExtension WAV = new FileExtension(".wav");
    public static final FileExtension OTHER = new FileExtension("");
    /**
     * The LinkedHashSet keeps the listed order for anyone who iterates it, and the unmodifiable
     * wrapper makes add and remove throw.
     */
    public static final Set<String> KNOWN_EXTENSIONS = Collections.unmodifiableSet(new LinkedHashSet<>(
            Arrays.asList(".mp3", ".m4a", ".wav", ".aac", ".flac", ".ogg", ".amr", ".opus")));
    /**
     * Refers to the same set object as KNOWN_EXTENSIONS, not a copy.
     */
    public static final Set<String> extensions = KNOWN_EXTENSIONS;
    private static final Set<String> NORMALIZABLE = Collections.unmodifiableSet(new LinkedHashSet<>(
            Arrays.asList(".mp3", ".m4a", ".wav")));

    public final String extension;

    private FileExtension(String extension) {
        this.extension = extension;
    }

    /**
     * getName strips directories first, so a dot in a folder name such as /a.b/track never counts
     * as an extension. Locale.ROOT keeps lower-casing stable in locales such as Turkish.
     */
    private static String lowerExtension(String path) {
        return AudioFileUtils.getExtensionWithDot(new java.io.File(path).getName()).toLowerCase(Locale.ROOT);
    }

    /** The lower-case extension with its dot, or ".mp3" when the path has none. */
    public static String extensionOf(String path) {
        String extension = lowerExtension(path);
        return extension.isEmpty() ? ".mp3" : extension;
    }

    public static String getExtension(String path) {
        return extensionOf(path);
    }

    public static String fromPath(String path) {
        return extensionOf(path);
    }

    public static FileExtension forExtension(String pathOrExtension) {
        // A leading dot marks a bare extension, so ".MP3" maps straight to MP3. A path such as
        // "song.Wav" goes through lowerExtension, becomes ".wav" and maps to WAV.
        String extension = pathOrExtension.startsWith(".") ? pathOrExtension.toLowerCase(Locale.ROOT) : lowerExtension(pathOrExtension);
        switch (extension) {
            case ".mp3":
                return MP3;
            case ".m4a":
                return M4A;
            case ".wav":
                return WAV;
            default:
                return OTHER;
        }
    }

    public static boolean isNormalizableTarget(String extension) {
        // The check ignores case but expects the dot: "MP3" without a dot returns false.
        return NORMALIZABLE.contains(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean hasSameFormat(String path, String targetExtension) {
        // targetExtension must include its dot to match what lowerExtension yields, for example
        // "a.M4A" against ".m4a" gives true.
        return lowerExtension(path).equals(targetExtension.toLowerCase(Locale.ROOT));
    }

    /** Source and target share a container that can be cut or copied without re-encoding. */
    public static boolean canStreamCopy(String sourcePath, String targetPath) {
        String source = lowerExtension(sourcePath);
        // Both extensions must be equal and in the copyable set. For example "a.MP3" to "b.mp3"
        // gives true, "a.wav" to "b.wav" gives false, and "a.aac" to "b.m4a" gives false.
        return source.equals(lowerExtension(targetPath)) && (source.equals(".mp3") || source.equals(".m4a") || source.equals(".aac"));
    }

    public static boolean isCompatible(String sourcePath, String targetPath) {
        // Any equal extension counts, including two paths that both have none.
        return lowerExtension(sourcePath).equals(lowerExtension(targetPath));
    }

    @Override
    public String toString() {
        return extension;
    }
}
