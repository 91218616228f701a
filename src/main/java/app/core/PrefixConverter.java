/*
 * Static mapping from Tink's stored OutputPrefixType to this code's OutputPrefix values; the class
 * cannot be instantiated.
 */
package app.core;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Output prefix of a MAC key from its stored prefix type: TINK, CRUNCHY (LEGACY reads as CRUNCHY) or none (RAW). */
public final class PrefixConverter {
    private PrefixConverter() {
    }

    public static OutputPrefix convert(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return OutputPrefix.TINK_0;
            case CRUNCHY:
            case LEGACY:
                return OutputPrefix.CRUNCHY_0;
            case RAW:
                return OutputPrefix.NO_PREFIX_0;
            // Any other value, such as UNKNOWN_PREFIX, fails with GeneralSecurityException; a null
            // type throws NullPointerException from the switch instead.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
