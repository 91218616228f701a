/*
 * Groups small adapters: a one-segment Path builder, data-source setters for a
 * ParcelFileDescriptor passed as Object, a null-safe path getter for OcrLine, and permission
 * checks that forward to PermissionUtils.
 */
package app.core;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class MediaSourceHelper implements MetadataReader, FileDescriptorReader, FlagOverride, ExtractorSource {
    /**
     * The path holds one segment from (f, f2) to (f3, f4).
     */
    public static Path makeLine(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ParcelFileDescriptor; any other type throws ClassCastException.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Same cast rule as setRetrieverSource; setDataSource may throw IOException.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public Object getPathOrEmpty(Object obj) {
        // obj must be an OcrLine whose path holds a String; a null path becomes "".
        String str = (String) ((OcrLine) obj).path;
        return str == null ? "" : str;
    }

    @Override
    public int getPermissionState(Context context, String str) {
        return PermissionUtils.getPermissionState(context, str);
    }

    @Override
    public int getPermissionStateWithFlag(Context context, String str, boolean z) {
        return PermissionUtils.getPermissionStateWithFlag(context, str, z);
    }
}
