/*
 * A one-method contract: given a parsed CryptoKey, return its primitive or throw
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Builds the crypto primitive (MAC, AEAD, ...) that a parsed key stands for. */
public interface PrimitiveFactory {
    Object createPrimitive(CryptoKey key) throws GeneralSecurityException;
}
