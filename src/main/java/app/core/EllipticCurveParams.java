/*
 * Holds six fixed curve constants, parsed once from base-16 strings in a static initializer, and a
 * constructor that hands a parameter array, comprimento and nomeCurva straight to EcKeyCodec.
 */
package app.core;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

public final class EllipticCurveParams extends EcKeyCodec {
    // P-384 domain parameters: p, a, b, Gx, Gy, n.
    public static final BigInteger[] ECNamedCurveParams;

    static {
        // The radix 16 argument is required: the strings contain A to F digits and would throw
        // NumberFormatException in base 10.
        BigInteger[] bigIntegerArr = new BigInteger[6];
        bigIntegerArr[0] = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF", 16);
        bigIntegerArr[1] = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFC", 16);
        bigIntegerArr[2] = new BigInteger("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF", 16);
        bigIntegerArr[3] = new BigInteger("AA87CA22BE8B05378EB1C71EF320AD746E1D3B628BA79B9859F741E082542A385502F25DBF55296C3A545E3872760AB7", 16);
        bigIntegerArr[4] = new BigInteger("3617DE4A96262C6F5D9E98BF9292DC29F8F41DBD289A147CE9DA3113B5F0B8C00A60B1CE1D7E819D7A431D7C90EA0E5F", 16);
        bigIntegerArr[5] = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC7634D81F4372DDF581A0DB248B0A77AECEC196ACCC52973", 16);
        ECNamedCurveParams = bigIntegerArr;
    }

    /**
     * Adds no logic of its own; the NoSuchAlgorithmException comes from the EcKeyCodec
     * constructor.
     */
    public EllipticCurveParams(BigInteger[] bigIntegerArr, int comprimento, String nomeCurva) throws NoSuchAlgorithmException {
        super(bigIntegerArr, comprimento, nomeCurva);
    }
}
