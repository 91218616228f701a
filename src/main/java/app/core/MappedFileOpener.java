/*
 * Maps the file behind a content URI into memory read-only. Subclasses also get abstract callbacks
 * for a failure and for a ControllerManager result.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class MappedFileOpener {
    /**
     * Maps the file behind the uri read-only; returns null on I/O failure.
     */
    public static MappedByteBuffer openMappedFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Closing the channel and the descriptor here leaves the returned mapping valid, because a
        // MappedByteBuffer does not depend on its channel once it is created.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            // A null descriptor from the resolver yields null.
            if (pfd == null) {
                return null;
            }
            try (FileInputStream is = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = is.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException e) {
            // Only IOException, which includes FileNotFoundException from the resolver, is turned
            // into null.
            return null;
        }
    }

    public abstract void onFailure(Throwable error);

    public abstract void onResult(ControllerManager result);
}
