/*
 * Key creation always fails: create ignores its variant, key bytes and id requirement and throws,
 * so callers must handle GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Builds ChaCha20-Poly1305 keys; like the other key types here (see ReferenceCleaner), none can be built. */
public final class ChaChaKeyFactory {
    private ChaChaKeyFactory() {
    }

    public static CryptoKey create(OutputPrefix variant, SpanCache keyBytes, Integer idRequirement) throws GeneralSecurityException {
        throw new GeneralSecurityException("ChaCha20-Poly1305 keys are not supported");
    }
}
