/*
 * Maps an algorithm kind to a CryptoUtils check. Kind 0 is compatible only outside FIPS mode, and
 * every other kind, not only 1, needs the FIPS build check.
 */
package app.core;

/** FIPS compatibility of an algorithm: 0 not FIPS (only without FIPS-only), 1 needs a BoringSSL FIPS build. */
public final class FipsSupport {
    private FipsSupport() {
    }

    public static boolean isCompatible(int kind) {
        return kind == 0 ? CryptoUtils.isNotFipsMode(0) : CryptoUtils.isBoringSslFips(0);
    }
}
