/*
 * Turns compact binary public keys into java.security keys and rewrites signatures, with keyType
 * choosing the format: 0 from the two-argument constructor and 1 from the RSA constructor. In mode
 * 0, decodePublic reads a size byte and four unsigned integers into a DSAPublicKeySpec, and
 * encodeSignature turns two raw 20-byte values into DER. In mode 1, decodePublic reads an exponent
 * length, the exponent and then the modulus, and signatures come back as a copy. Read failures
 * surface as MalformedDataException and rejected specs as KeySpecException.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class DsaRsaKeyFactory extends KeyFactoryBase {
    public final int keyType;

    public DsaRsaKeyFactory(String algorithm, String provider) throws NoSuchAlgorithmException {
        super(algorithm, provider);
        this.keyType = 0;
    }

    public DsaRsaKeyFactory(String provider) throws NoSuchAlgorithmException {
        super("RSA", provider);
        this.keyType = 1;
    }

    @Override // app.core.KeyFactoryBase
    public final PublicKey decodePublic(EncodedKeyInput input) throws MalformedDataException, KeySpecException {
        switch (this.keyType) {
            case 0:
                DataInputStream dsaStream = input.stream();
                BigInteger q;
                BigInteger p;
                BigInteger g;
                BigInteger y;
                try {
                    // The layout is a size byte T, then 20 bytes of q, then p, g and y at 64 + 8T
                    // bytes each, all unsigned big-endian. E.g. T = 8 gives 128-byte values, so 1
                    // + 20 + 3 × 128 = 405 bytes in all.
                    int sizeIndex = dsaStream.readUnsignedByte();
                    byte[] qBytes = new byte[20];
                    dsaStream.readFully(qBytes);
                    // Signum 1 stops a leading high bit from turning the value negative.
                    q = new BigInteger(1, qBytes);
                    int length = (sizeIndex * 8) + 64;
                    byte[] pBytes = new byte[length];
                    dsaStream.readFully(pBytes);
                    p = new BigInteger(1, pBytes);
                    byte[] gBytes = new byte[length];
                    dsaStream.readFully(gBytes);
                    g = new BigInteger(1, gBytes);
                    byte[] yBytes = new byte[length];
                    dsaStream.readFully(yBytes);
                    y = new BigInteger(1, yBytes);
                } catch (IOException e) {
                    input.data.clone();
                    // readFully hits the end of the stream on short data, and that is reported as
                    // MalformedDataException.
                    throw new MalformedDataException(e);
                }
                try {
                    // DSAPublicKeySpec takes y, p, q, g in that order, which differs from the read
                    // order q, p, g, y.
                    return this.keyFactory.generatePublic(new DSAPublicKeySpec(y, p, q, g));
                } catch (InvalidKeySpecException e) {
                    throw new KeySpecException(e);
                }
            default:
                byte[] data = input.data;
                DataInputStream rsaStream = input.stream();
                BigInteger exponent;
                BigInteger modulus;
                try {
                    int exponentLength = rsaStream.readUnsignedByte();
                    // A zero length byte means the real length follows as a 16-bit value.
                    int headerLength = exponentLength == 0 ? 3 : 1;
                    if (exponentLength == 0) {
                        exponentLength = rsaStream.readUnsignedShort();
                    }
                    byte[] exponentBytes = new byte[exponentLength];
                    rsaStream.readFully(exponentBytes);
                    exponent = new BigInteger(1, exponentBytes);
                    // The modulus is everything left in data. For 132 bytes starting with 3, that
                    // is 132 - (1 + 3) = 128 bytes.
                    byte[] modulusBytes = new byte[data.length - (headerLength + exponentLength)];
                    rsaStream.readFully(modulusBytes);
                    modulus = new BigInteger(1, modulusBytes);
                } catch (IOException e) {
                    data.clone();
                    throw new MalformedDataException(e);
                }
                try {
                    return this.keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
                } catch (InvalidKeySpecException e) {
                    throw new KeySpecException(e);
                }
        }
    }

    @Override // app.core.KeyFactoryBase
    public final byte[] encodeSignature(PrivateKeyInput signature) throws MalformedDataException {
        switch (this.keyType) {
            case 0:
                // DER-encodes the two 20-byte signature values as a SEQUENCE of two INTEGERs.
                byte[] data = signature.data;
                ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                DataInputStream in = new DataInputStream(byteStream);
                ByteArrayOutputStream encoded;
                try {
                    // The leading byte is read and ignored. The input needs at least 41 bytes, or
                    // a MalformedDataException follows.
                    in.readByte();
                    byte[] r = new byte[20];
                    in.readFully(r);
                    byte rFirst = r[0];
                    // sLength starts at 21 for an s whose first byte has the high bit set. The
                    // branch below lowers it to 20 when s[0] is positive, and the zero case
                    // recomputes it.
                    int sLength = 21;
                    int rOffset;
                    int rLength;
                    // Leading zero bytes are stripped. A set high bit needs a 0x00 pad, so the
                    // length grows by one. For example, 00 00 7F gives offset 2 and length 18. An
                    // all-zero r gives length 0.
                    if (rFirst == 0) {
                        for (rOffset = 0; rOffset < 20 && r[rOffset] == 0; rOffset++) {
                        }
                        rLength = 20 - rOffset + (rOffset < 20 && r[rOffset] < 0 ? 1 : 0);
                    } else if (rFirst < 0) {
                        rOffset = 0;
                        rLength = 21;
                    } else {
                        rLength = 20;
                        rOffset = 0;
                    }
                    byte[] s = new byte[20];
                    in.readFully(s);
                    byte sFirst = s[0];
                    int sOffset;
                    if (sFirst == 0) {
                        for (sOffset = 0; sOffset < 20 && s[sOffset] == 0; sOffset++) {
                        }
                        sLength = 20 - sOffset + (sOffset < 20 && s[sOffset] < 0 ? 1 : 0);
                    } else {
                        if (sFirst >= 0) {
                            sLength = 20;
                        }
                        sOffset = 0;
                    }
                    encoded = new ByteArrayOutputStream();
                    DataOutputStream out = new DataOutputStream(encoded);
                    // 0x30 opens a SEQUENCE and each 2 marks an INTEGER. The content length is
                    // both value lengths plus 4 for the two tag and length pairs; e.g. r starting
                    // with 0x80 and a positive s give 21 + 20 + 4 = 45. The largest possible
                    // value, 46, fits in one length byte.
                    out.writeByte(48);
                    out.writeByte(rLength + sLength + 4);
                    out.writeByte(2);
                    out.writeByte(rLength);
                    // The pad byte is written only when the length exceeds the source bytes. The
                    // data written is always the 20 - offset source bytes.
                    if (rLength > 20 - rOffset) {
                        out.writeByte(0);
                    }
                    out.write(r, rOffset, 20 - rOffset);
                    out.writeByte(2);
                    out.writeByte(sLength);
                    if (sLength > 20 - sOffset) {
                        out.writeByte(0);
                    }
                    out.write(s, sOffset, 20 - sOffset);
                } catch (IOException e) {
                    data.clone();
                    throw new MalformedDataException(e);
                }
                return encoded.toByteArray();
            default:
                // Mode 1 returns a copy of the signature bytes unchanged.
                return (byte[]) signature.data.clone();
        }
    }
}
