/*
 * Redeclares Digestible.updateDigest with renamed parameters, so one method body serves both
 * interfaces.
 */
package app.core;

import java.security.MessageDigest;

/** Feeds a cache key's bytes into a digest. */
public interface DigestUpdater extends Digestible {
    void updateDigest(byte[] value, Object key, MessageDigest messageDigest);
}
