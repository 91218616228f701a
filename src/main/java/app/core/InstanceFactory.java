/*
 * A call to either method ends in whichever one the implementation overrides, so callers may use
 * the two names interchangeably. A GeneralSecurityException from the lookup passes straight to the
 * caller.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Makes a JCE engine (a Cipher, Signature, ...) for an algorithm, from the given provider or, when it is null, the
 * default provider lookup. Implementers override one of the two methods; each default passes to the other.
 */
public interface InstanceFactory {
    default Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return getSignature(algorithm, provider);
    }

    default Object getSignature(String algorithm, Provider provider) throws GeneralSecurityException {
        return getInstance(algorithm, provider);
    }
}
