/*
 * Static helpers for copying, deleting, sizing, naming and trimming files on local storage, plus
 * small string helpers for paths and extensions. Most file operations first pass their paths
 * through isPathsValid, which consults ApplicationInitializer and falls back to StoragePermission.
 * generateUniqueName builds candidate names from getBaseName and getExtensionWithDot and probes
 * them with isSafePath. Deletion goes through deleteRecursively, which removes each entry with
 * forceDelete's rename-then-delete. trimFile rewrites a file in place through a temporary sibling
 * file, and several short methods are aliases that delegate to the main implementations.
 */
package app.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Static file system utilities.
 */
public abstract class AudioFileUtils {

    /**
     * Recursively copy a file or directory tree into the target location.
     */
    public static boolean copy(File source, File target) {
        // Returns false before touching the file system when the paths fail the validity check.
        if (!isPathsValid(source.getAbsolutePath(), target.getAbsolutePath())) {
            return false;
        }
        try {
            if (source.isFile()) {
                FileInputStream input = new FileInputStream(source);
                FileOutputStream output = new FileOutputStream(target);
                BufferedInputStream inputStream = new BufferedInputStream(input);
                BufferedOutputStream outputStream = new BufferedOutputStream(output);
                // Copies in 8 KiB chunks; read returns -1 only at end of stream, and write uses
                // the count actually read so a short final chunk is not padded.
                byte[] buffer = new byte[8192];
                int read = inputStream.read(buffer);
                while (read != -1) {
                    outputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }
                inputStream.close();
                outputStream.close();
            } else if (source.isDirectory()) {
                File[] children = source.listFiles();
                // The target directory is created before its children are copied; the results of
                // the recursive calls are not checked, so the returned value reflects only this
                // level.
                target.mkdirs();
                for (File child : children) {
                    copy(
                            child.getAbsoluteFile(),
                            new File(target.getAbsoluteFile(), child.getName()));
                }
            }
            // Also reached when the source is neither a file nor a directory, for example a path
            // that does not exist, in which case nothing is copied.
            return true;
        } catch (Exception e) {
            // Any I/O or runtime error is printed and reported as false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copy the source path only if it exists.
     */
    public static boolean copyFileIfPresent(String sourcePath, String destinationPath) {
        if (!isPathsValid(sourcePath, destinationPath)) {
            return false;
        }
        File file = new File(sourcePath);
        // A missing source yields false here, where copy alone would return true without doing any
        // work.
        if (!file.exists()) {
            return false;
        }
        return copy(file, new File(destinationPath));
    }

    /**
     * Generate a unique file name inside the provided directory.
     */
    public static String generateUniqueName(String targetDir, String desiredName) {
        // Makes sure targetDir ends with a separator so the first candidate can be built by plain
        // concatenation.
        if (!targetDir.endsWith(File.separator)) {
            targetDir = PathUtils.join(targetDir, File.separator);
        }
        String extension = getExtensionWithDot(desiredName);
        String baseFilename = getBaseName(desiredName);
        String fileName = PathUtils.join(baseFilename, extension);
        String file = targetDir + fileName;
        isSafePath(file);
        // Keeps appending a growing counter between base name and extension while isSafePath
        // accepts the candidate, so after the first try "song.mp3" is probed as "song1.mp3", then
        // "song2.mp3", and so on; only the file name is returned, not the full path.
        int i = 0;
        while (isSafePath(file)) {
            i++;
            fileName = baseFilename + i + extension;
            file = PathUtils.join(targetDir, fileName);
        }
        return fileName;
    }

    /**
     * Generate a unique file under the provided path.
     */
    public static String createUniquePath(String dirName, String fileName) {
        // The directory is normalized first so generateUniqueName and the final concatenation both
        // use the same form with a trailing separator.
        String targetDir = normalizePath(dirName);
        return PathUtils.createBuilder(targetDir).append(generateUniqueName(targetDir, fileName)).toString();
    }

    /**
     * Recursively delete files and directories.
     */
    public static boolean deleteRecursively(File file, boolean removeContainer) {
        if (!isPathsValid(file.getAbsolutePath())) {
            return false;
        }
        // Holds the result of the most recent forceDelete, so the return value reflects only the
        // last deletion attempted, not every entry.
        boolean isDeleted = false;
        if (file.isFile()) {
            isDeleted = forceDelete(file);
        } else {
            File[] files = file.listFiles();
            // listFiles returns null when the path is not a readable directory, for example when
            // it does not exist.
            if (files == null) {
                return false;
            }
            if (files.length == 0) {
                if (removeContainer) {
                    isDeleted = forceDelete(file);
                }
            } else {
                // Each child is first emptied by the recursive call and then removed itself, so
                // child directories are deleted even when removeContainer is false.
                for (File f : files) {
                    deleteRecursively(f, removeContainer);
                    isDeleted = forceDelete(f);
                }
            }
            // With removeContainer false the directory itself stays, which is why deletePath
            // empties a directory but keeps it.
            if (removeContainer) {
                isDeleted = forceDelete(file);
            }
        }
        return isDeleted;
    }

    /**
     * Delete the provided path recursively.
     */
    public static boolean deletePath(String path) {
        if (!isPathsValid(path)) {
            return false;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                // A plain file is deleted; for a directory the contents are removed and the
                // directory is left in place.
                return deleteRecursively(file, false);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Renames the file to a unique name before deleting it.
     */
    public static boolean forceDelete(File file) {
        // Appends the current time in milliseconds to the full path before deleting; the rename
        // result is not checked, and the returned value is that of deleting the renamed path.
        File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(to);
        return to.delete();
    }

    /**
     * Check if all the paths are valid.
     */
    public static boolean isPathsValid(String... paths) {
        // Null or empty paths are skipped; the first path ApplicationInitializer rejects ends the
        // loop, and the answer then comes from StoragePermission alone without checking the
        // remaining paths. Passing no paths gives true.
        for (String path : paths) {
            if (path != null && !path.isEmpty()) {
                if (!ApplicationInitializer.isValid(path)) {
                    return StoragePermission.hasPermission();
                }
            }
        }
        return true;
    }

    /**
     * Returns false for an empty path, otherwise delegates the check.
     */
    public static boolean isSafePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return ErrorLog.validate(path);
    }

    /**
     * Get the extension of a file, without leading dot.
     */
    public static String getFileExtension(String fileName) {
        // Falls back to "ext" when the name has no dot; otherwise takes everything after the last
        // dot, so "a.b.mp3" gives "mp3" and "track." gives an empty string.
        String extension = "ext";
        int dotPos = fileName.lastIndexOf('.');
        if (dotPos >= 0) {
            extension = fileName.substring(dotPos + 1);
        }
        return extension;
    }

    /** Returns extension with dot ({@code ".mp3"}), or empty string. */
    public static String getExtensionWithDot(String fileName) {
        // Uses the last dot, so "a.tar.gz" gives ".gz".
        int dotPos = fileName.lastIndexOf('.');
        if (dotPos >= 0) {
            return fileName.substring(dotPos);
        }
        return "";
    }

    /**
     * 递归获取目录大小
     */
    public static long getDirectorySize(File dir) {
        long size = 0;
        try {
            // listFiles gives null for unreadable or non-directory paths, which then count as size
            // 0; an exception stops the walk and the sum gathered so far is returned.
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size += getDirectorySize(files[i]);
                    } else {
                        size += files[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Get a filename without extension.
     */
    public static String getBaseName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return "";
        }
        int extIndex = fileName.lastIndexOf('.');
        // A dot at index 0 means there is no base, as in ".hidden", so "" is returned; "a.b.mp3"
        // gives "a.b", and a name with no dot comes back unchanged.
        if (extIndex > 0) {
            return fileName.substring(0, extIndex);
        }
        return extIndex == 0 ? "" : fileName;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long fileSize) {
        NumberFormat df = new DecimalFormat("0");
        NumberFormat df2 = new DecimalFormat("0");
        String fileSizeString = "";
        // Each larger unit uses long integer division, so values are truncated: 1536 gives
        // 1536/1024 = 1, shown as "1KB", and 1048575 gives "1023KB". Negative sizes fall into this
        // bytes branch.
        if (fileSize < 1024) {
            fileSizeString = fileSize + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df2.format(fileSize / 1024L) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format(fileSize / 1024L / 1024L) + "MB";
        } else if (fileSize >= 1073741824) {
            fileSizeString = df.format(fileSize / 1024L / 1024L / 1024L) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Create directory.
     */
    public static void createDirectory(String path) {
        File file = new File(path);
        if (isPathsValid(file.getAbsolutePath())) {
            // Nothing is created when the path fails validation, and no result is reported either
            // way.
            file.mkdirs();
        }
    }

    public static String normalizePath(String path) {
        // Backslashes become the platform separator, and a separator is added with PathUtils.join
        // when the path does not already end with one.
        String res = path.replace("\\", File.separator);
        if (!res.endsWith(File.separator)) {
            res = PathUtils.join(res, File.separator);
        }
        return res;
    }

    /**
     * Keep only the units {@code [segment.start .. segment.end]} of the file.
     */
    public static void trimFile(File src, TimeSegment segment) throws IOException {
        // The file is treated as fixed-size units of 960 bytes, and segment.start and segment.end
        // are unit indices.
        final long bytesPerUnit = 960L;
        // The temporary file sits next to the source so the final rename stays within one
        // directory; a leftover temporary file is removed first.
        File tmp = new File(src.getParent(), PathUtils.join(src.getName(), ".trim.tmp"));
        if (tmp.exists()) {
            tmp.delete();
        }

        final int BUF_SIZE = 256 << 10; // 256 KiB
        byte[] buf = new byte[BUF_SIZE];

        try (RandomAccessFile in = new RandomAccessFile(src, "r");
             BufferedOutputStream out =
                     new BufferedOutputStream(new FileOutputStream(tmp), BUF_SIZE)) {

            // The range is inclusive: start=2 and end=4 seek to 2*960 = 1920 and copy (5 - 2) *
            // 960 = 2880 bytes, which is three units.
            long remaining = (long)(segment.end + 1) * bytesPerUnit - segment.start * bytesPerUnit;
            in.seek(segment.start * bytesPerUnit);

            int n;
            // Each read is capped at the bytes still wanted, and the loop also stops once read
            // returns no bytes, so a segment that runs past the end of the file gives a shorter
            // output.
            while (remaining > 0 &&
                    (n = in.read(buf, 0, (int)Math.min(remaining, BUF_SIZE))) > 0) {
                out.write(buf, 0, n);
                remaining -= n;
            }
        }


        // Both streams are already closed by try-with-resources; if the rename fails, the content
        // is copied over the source instead and the temporary file is deleted.
        if (!tmp.renameTo(src)) {
            FileIo.copyFile(tmp, src);
            tmp.delete();
        }
    }

    /**
     * The methods from here on, except the last two, are aliases that delegate unchanged to the
     * main implementations above.
     */
    public static String getExtensionIncludeDot(String fileName) {
        return getExtensionWithDot(fileName);
    }

    public static String extensionWithDot(String fileName) {
        return getExtensionWithDot(fileName);
    }

    public static String uniqueName(String targetDir, String desiredName) {
        return generateUniqueName(targetDir, desiredName);
    }

    public static boolean fileExists(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValidPath(String path) {
        return isSafePath(path);
    }

    public static boolean isValidPair(String[] paths) {
        return isPathsValid(paths);
    }

    public static String formatSize(long fileSize) {
        return formatFileSize(fileSize);
    }

    public static boolean deleteFile(String path) {
        return deletePath(path);
    }

    public static String normalizeDir(String path) {
        return normalizePath(path);
    }

    /** The last path segment of name (the name itself when it has no separator). */
    public static String getDisplayName(String name) {
        if (name == null) {
            return "";
        }
        // Only '/' is treated as a separator, so "music/a.mp3" gives "a.mp3".
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /** Whether the path has a common audio file extension. */
    public static boolean isAudioFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Lower-casing with Locale.ROOT lets "SONG.MP3" match ".mp3" whatever the device locale
        // is; a name with no dot gives "" and therefore false.
        String ext = getExtensionWithDot(path).toLowerCase(java.util.Locale.ROOT);
        switch (ext) {
            case ".mp3":
            case ".m4a":
            case ".aac":
            case ".wav":
            case ".flac":
            case ".ogg":
            case ".opus":
            case ".amr":
            case ".wma":
            case ".mp4a":
            case ".3gp":
                return true;
            default:
                return false;
        }
    }
}
