/*
 * Wraps okio's UTF-8 encoding in a static helper, so callers get an immutable ByteString from
 * text.
 */
package app.core;

import okio.ByteString;

/** Immutable byte strings made from text. */
public final class ByteStrings {
    private ByteStrings() {
    }

    /** The UTF-8 bytes of text. */
    public static ByteString copyFromUtf8(String text) {
        return ByteString.encodeUtf8(text);
    }
}
