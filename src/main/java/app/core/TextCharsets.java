/*
 * A static holder of a shared Charset constant, so callers need not name UTF-8 themselves.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets for text encoding; DEFAULT is UTF-8. */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
