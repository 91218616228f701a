/*
 * Builds a one-line log description of a file: the container reported by Event2.detect, the file
 * length, and up to the first 16 bytes as upper-case hex.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Describes an audio file by its bytes for the log: the container its header shows, its size and its first bytes. */
public class Extractor {
    public String analyzeByteProfile(String path) throws IOException {
        File file = new File(path);
        byte[] head = new byte[16];
        int count;
        try (InputStream in = new FileInputStream(file)) {
            // An empty file makes read return -1, which max turns into 0, so no hex is written; a
            // 3-byte file gives six hex digits.
            count = Math.max(0, in.read(head));
        }
        StringBuilder sb = new StringBuilder("container=").append(Event2.detect(path).container)
                .append(" size=").append(file.length()).append(" head=");
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02X", head[i]));
        }
        return sb.toString();
    }
}
