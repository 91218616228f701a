/*
 * A static holder for UTF-8; the private constructor prevents instances.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset. */
public final class Charsets {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
