/*
 * A Kotlin object whose @JvmStatic functions let Java code call these helpers as plain static
 * methods. Most of them forward to AudioFileUtils, and several names are aliases for the same
 * call, such as getExtension and extensionOf, or join and uniqueName.
 */
package app.core

import java.io.File

/** File name and path helpers (extensions, unique names, sizes, directories). */
object FileNameUtils {
    @JvmStatic
    fun getExtensionIncludeDot(path: String): String = AudioFileUtils.getExtensionWithDot(path)

    @JvmStatic
    fun getExtension(name: String): String = AudioFileUtils.getFileExtension(name)

    @JvmStatic
    fun extensionOf(name: String): String = AudioFileUtils.getFileExtension(name)

    /**
     * Uses the platform separator, unlike FileNameSplitter. A path with no separator comes back
     * whole.
     */
    @JvmStatic
    fun getFileName(path: String): String = path.substringAfterLast(File.separatorChar)

    @JvmStatic
    fun formatSize(size: Long): String = AudioFileUtils.formatFileSize(size)

    @JvmStatic
    fun exists(path: String): Boolean = File(path).exists()

    @JvmStatic
    fun createDir(path: String) = AudioFileUtils.createDirectory(path)

    @JvmStatic
    fun ensureDirectories(path: String) {
        // The result of mkdirs is dropped, so an existing directory and one that could not be
        // created look the same to callers.
        File(path).mkdirs()
    }

    @JvmStatic
    fun isValid(path: String): Boolean = AudioFileUtils.isSafePath(path)

    @JvmStatic
    fun deleteRecursively(file: File, removeContainer: Boolean): Boolean =
        AudioFileUtils.deleteRecursively(file, removeContainer)

    /** A file name not yet taken in dir (name, name1, name2, ... before the extension). */
    @JvmStatic
    fun resolve(dir: String, name: String): String = AudioFileUtils.generateUniqueName(dir, name)

    /** The full path of a file name not yet taken in dir. */
    @JvmStatic
    fun join(dir: String, name: String): String = AudioFileUtils.createUniquePath(dir, name)

    /**
     * Makes the same call as join.
     */
    @JvmStatic
    fun uniqueName(dir: String, name: String): String = AudioFileUtils.createUniquePath(dir, name)

    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean = AudioFileUtils.copyFileIfPresent(srcPath, destPath)

    /** Replaces characters that file systems refuse with '_' and trims the result. */
    @JvmStatic
    fun sanitize(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]"), "_").trim()
}
