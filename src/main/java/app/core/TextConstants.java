/*
 * Static charset constants; UTF_8 and CHARSET refer to the same Charset object, so either one
 * works.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of text encoding and comparison (both UTF-8). */
public final class TextConstants {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextConstants() {
    }
}
