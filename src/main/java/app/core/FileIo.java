/*
 * Wraps java.nio and java.io file operations so that I/O failures escape as the original
 * unchecked-thrown exception. The aliases all route to a few core methods.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Whole-file copy, write, delete and name helpers; I/O errors propagate unchecked. */
public final class FileIo {
    private FileIo() {
    }

    /**
     * Missing parent folders are created first, because Files.copy does not create them. An
     * existing target is overwritten.
     */
    public static File copy(File source, File target) {
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            // rethrow's type parameter is fixed to RuntimeException here, so the original
            // IOException propagates unchanged without a throws clause. The throw keyword only
            // tells the compiler that the branch ends.
            throw FileIo.<RuntimeException>rethrow(e);
        }
    }

    public static File copyFile(File source, File target) {
        return copy(source, target);
    }

    public static void write(File file, byte[] bytes) {
        try {
            // Files.write with no options creates or truncates the file. Unlike copy, it needs the
            // parent folder to exist already.
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw FileIo.<RuntimeException>rethrow(e);
        }
    }

    public static void writeBytes(File file, byte[] bytes) {
        write(file, bytes);
    }

    public static void writeText(File file, String text) {
        write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Deletes the file or the whole directory tree; true when everything went. */
    public static boolean delete(File file) {
        // Deletion is depth-first, so a directory is empty by the time its own delete runs.
        // listFiles gives null for plain files, which ends the recursion. The &= keeps a failure
        // deep in the tree in the result while the other children are still attempted.
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        // A file that was already gone still counts as deleted.
        return (file.delete() || !file.exists()) && ok;
    }

    public static boolean deleteDirectory(File dir) {
        return delete(dir);
    }

    public static File ensureDirectory(File dir) {
        dir.mkdirs();
        return dir;
    }

    public static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name with no dot gives an empty string, and "a.tar.gz" gives "gz" without the dot.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
