/*
 * Static table that signature checks read. It holds one entry, and UnknownCertificate builds a new
 * digest array on each getDigest call, so no two callers share an array.
 */
package app.core;

/**
 * The signing certificates trusted for Google Play services packages: SIGNATURES[0] is the
 * release certificate, the rest are accepted for debuggable or system builds. The real
 * certificate digests are not part of the sources, so these entries match no package.
 */
public final class TrustedSignatures {
    public static final SignatureSpec[] SIGNATURES = {new UnknownCertificate()};

    private TrustedSignatures() {
    }

    /** A certificate whose digest is not known: equal to no real signature. */
    static final class UnknownCertificate extends SignatureSpec {
        @Override
        public byte[] getDigest() {
            return new byte[0];
        }
    }
}
