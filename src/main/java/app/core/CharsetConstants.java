/*
 * A constant holder only; the private constructor prevents instances. ISO-8859-1 maps each byte to
 * one char.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charset of the three-letter language codes in media stream descriptors (ISO-8859-1). */
public final class CharsetConstants {
    public static final Charset LANGUAGE = StandardCharsets.ISO_8859_1;

    private CharsetConstants() {
    }
}
