/*
 * Two separate helpers. One builds a FontResolver using the configuration's font-weight adjustment
 * on API 31 and later, and 0 on earlier versions. The other scans a zip file backwards for its
 * end-of-central-directory record and returns the central directory's size and offset.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public abstract class ResourceUtils {
    public static FontResolver createLoader(Context context) {
        Event2 factory = new Event2();
        int weight = 0;
        context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 31) {
            weight = context.getResources().getConfiguration().fontWeightAdjustment;
        }
        FontWeightInterceptor interceptor = new FontWeightInterceptor(weight);
        return new FontResolver(factory, interceptor);
    }

    public static ZipCentralDirectory findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        // 22 bytes is the size of the end record with an empty comment, which makes it the
        // smallest valid zip. Scanning starts at that record's latest possible position.
        long position = fileLength - 22;
        long minPos = 0;
        if (position < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // The record can be preceded by a comment of at most 65535 bytes.
        long d2 = fileLength - 65558;
        // 65558 is 22 plus the 65535-byte comment limit. For shorter files the backward search
        // runs down to offset 0.
        if (d2 >= 0) {
            minPos = d2;
        }
        // Zip fields are little-endian but readInt is big-endian, so the signature constant is
        // byte-reversed before it is compared.
        int sig = Integer.reverseBytes(101010256);
        do {
            file.seek(position);
            if (file.readInt() == sig) {
                // Skips the four 2-byte disk-number and entry-count fields to reach the directory
                // size.
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                ZipCentralDirectory result = new ZipCentralDirectory(0);
                // Masking reads the field as unsigned 32-bit; for example, a reversed value of -1
                // becomes 4294967295.
                result.centralDirectorySize = ((long) Integer.reverseBytes(file.readInt())) & 4294967295L;
                result.centralDirectoryOffset = ((long) Integer.reverseBytes(file.readInt())) & 4294967295L;
                return result;
            }
            // Backs up one byte at a time, so a trailing comment of any length within the limit is
            // stepped over.
            position -= 1;
        } while (position >= minPos);
        throw new ZipException("End Of Central Directory signature not found");
    }
}
