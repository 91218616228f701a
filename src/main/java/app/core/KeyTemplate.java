/*
 * A single getter that returns a Tink KeyData proto.
 */
package app.core;

/** Template of the keys a key manager makes. */
public interface KeyTemplate {
    com.google.crypto.tink.proto.KeyData getKeyData();
}
