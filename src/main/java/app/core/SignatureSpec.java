/*
 * Subclasses supply getDigest. equals and hashCode compare digest contents with Arrays, so specs
 * of different subclasses holding the same bytes are equal and hash alike.
 */
package app.core;

import java.util.Arrays;

/** A known signing certificate, identified by its SHA-256 digest; specs with equal digests are equal. */
public abstract class SignatureSpec {
    public abstract byte[] getDigest();

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureSpec && Arrays.equals(getDigest(), ((SignatureSpec) other).getDigest());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getDigest());
    }
}
