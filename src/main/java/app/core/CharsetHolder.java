/*
 * Implementations feed the digest their identifying bytes; UTF_8 and CHARSET are the same charset
 * for encoding text.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A cache key: equal keys must write the same bytes into the digest (UTF-8 for text). */
public interface CharsetHolder {
    Charset UTF_8 = StandardCharsets.UTF_8;
    Charset CHARSET = UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
