/*
 * Static wrappers over media3's MimeTypes. getMimeType and normalize both call normalizeMimeType,
 * so they always agree.
 */
package app.core;

import androidx.media3.common.MimeTypes;

/** MIME type checks over the media library's MIME tables. */
public final class MimeUtils {
    private MimeUtils() {
    }

    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }

    public static String getMimeType(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    /** True when the MIME type belongs to a known track type. */
    public static boolean isRecognized(String mimeType) {
        // -1 is the value getTrackType returns for a MIME type it can't map to a track type.
        return MimeTypes.getTrackType(mimeType) != -1;
    }
}
