/*
 * Implementations return the engine as Object, so callers cast it to the cipher type they asked
 * for.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes a cipher engine for a transformation, from the given provider or, when null, the default lookup. */
public interface CipherFactory {
    Object getInstance(String transformation, Provider provider) throws GeneralSecurityException;
}
