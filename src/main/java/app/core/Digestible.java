/*
 * A single-method interface whose implementations add bytes to a MessageDigest.
 */
package app.core;

import java.security.MessageDigest;

/** Writes an option's value into a cache-key digest. */
public interface Digestible {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
