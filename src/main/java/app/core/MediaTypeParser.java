/*
 * A static-only wrapper: parse delegates to OkHttp's MediaType.parse, and the private constructor
 * prevents instances.
 */
package app.core;


import androidx.compose.ui.layout.ContentScale;
import okhttp3.MediaType;

/** Parses ContentScale-Type values. */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    /** The media type, or null when the value is not a valid media type. */
    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }
}
