/*
 * Hashes the certificate once in the constructor and keeps only the digest. getDigest returns a
 * copy, so callers cannot alter the stored bytes.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A package's signing certificate, compared with known ones by its SHA-256 digest. */
public final class SHA256Signature extends SignatureSpec {
    private final byte[] digest;

    public SHA256Signature(byte[] certificate) {
        try {
            this.digest = MessageDigest.getInstance("SHA-256").digest(certificate);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected; it is
            // rethrown unchecked so the constructor declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getDigest() {
        return digest.clone();
    }
}
