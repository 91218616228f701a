package app.core;

import okhttp3.MediaType;

/** Parses Content-Type values. */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    /** The media type, or null when the value is not a valid media type. */
    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }
}
