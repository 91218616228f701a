/*
 * A single getter that exposes the Tink output prefix type.
 */
package app.core;


import com.google.crypto.tink.proto.OutputPrefixType;
/** A key template: how new keys of a type are made, including the output prefix their ciphertexts get. */
public interface KeyInfo {
    OutputPrefixType getPrefixType();
}
