/*
 * Packs two floats' raw bit patterns into one long, with the first float in the high 32 bits. It
 * also maps Java TLS protocol names onto TlsProtocol values.
 */
package app.core;

public abstract class ProtocolUtils {

    public static final long packFloatsA(float first, float second) {
        // For example, 1.0f (0x3F800000) and -0.0f (0x80000000) pack to 0x3F80000080000000. The
        // mask stops the negative low int from spreading sign bits over the high half.
        long packed = ((long) Float.floatToRawIntBits(first) << 32) | (long) Float.floatToRawIntBits(second) & 0xffffffffL;
        int zero = PackedOffset.ZERO;
        return packed;
    }

    public static final long packFloatsB(float first, float second) {
        long packed = ((long) Float.floatToRawIntBits(first) << 32) | (long) Float.floatToRawIntBits(second) & 0xffffffffL;
        int defaults = ComputeFlagsB.DEFAULT;
        return packed;
    }


    public static TlsProtocol forJavaName(String javaName) {
        // Only the five standard Java names are accepted. Any other string throws
        // IllegalArgumentException, and a null name makes the string switch throw
        // NullPointerException.
        switch (javaName) {
            case "SSLv3":
                return TlsProtocol.SSL_3_0;
            case "TLSv1":
                return TlsProtocol.TLS_1_0;
            case "TLSv1.1":
                return TlsProtocol.TLS_1_1;
            case "TLSv1.2":
                return TlsProtocol.TLS_1_2;
            case "TLSv1.3":
                return TlsProtocol.TLS_1_3;
            default:
                throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
        }
    }

}
