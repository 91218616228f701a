/*
 * One factory method per engine type; an unknown algorithm surfaces as NoSuchAlgorithmException.
 */
package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a security engine object (cipher, mac, signature...) for an algorithm from a provider (null for the default). */
public interface TypeProvider {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
