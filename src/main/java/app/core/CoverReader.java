/*
 * Loads a whole file into a byte array and turns every expected failure into a null result rather
 * than an exception.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a cover image file into memory. */
public final class CoverReader {
    private CoverReader() {
    }

    /** The file's bytes, or null when the path is empty, missing or unreadable. */
    public static byte[] readBytes(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The output is pre-sized to the file's length, so a typical read needs no buffer
            // growth.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB chunks until read stops returning data; each pass appends only the bytes
            // actually read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
