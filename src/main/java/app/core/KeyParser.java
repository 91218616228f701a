/*
 * A single method, which may reject its input with GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Parses a serialized crypto key. */
public interface KeyParser {
    CryptoKey parseKey(TaggedMarker serialization) throws GeneralSecurityException;
}
