/*
 * Rebuilds EC public keys and signatures from fixed-width raw bytes. keySize is the byte width of
 * one coordinate or one signature half. decodePublicKey reads X and then Y and builds the key
 * against curveSpec. toDerSignature reads r and then s and writes them as DER INTEGERs.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;

public abstract class EcKeyCodec extends KeyCodec {

    public final int keySize;

    public final ECParameterSpec curveSpec;

    public EcKeyCodec(BigInteger[] params, int keySize, String provider) throws NoSuchAlgorithmException {
        super("EC", provider);
        this.keySize = keySize;
        // params are, in order: field prime p, coefficients a and b, generator X and Y, and group
        // order. The cofactor is fixed at 1.
        this.curveSpec = new ECParameterSpec(
                new EllipticCurve(new ECFieldFp(params[0]), params[1], params[2]),
                new ECPoint(params[3], params[4]), params[5], 1);
    }

    @Override
    public final PublicKey decodePublicKey(KeyBlob encodedKey) throws MalformedDataException, KeySpecException {
        // Expects exactly 2 * keySize bytes. A short stream makes readFully throw, and that is
        // reported as MalformedDataException. Any bytes after the first 2 * keySize are ignored.
        int size = this.keySize;
        DataInputStream input = encodedKey.openStream();
        try {
            byte[] buffer = new byte[size];
            input.readFully(buffer);
            // Signum 1 reads each coordinate as unsigned big-endian, so a leading byte with its
            // high bit set does not make the value negative.
            BigInteger x = new BigInteger(1, buffer);
            byte[] buffer2 = new byte[size];
            input.readFully(buffer2);
            BigInteger y = new BigInteger(1, buffer2);
            try {
                KeyFactory factory = this.keyFactory;
                return factory.generatePublic(new ECPublicKeySpec(new ECPoint(x, y), this.curveSpec));
            } catch (InvalidKeySpecException e) {
                throw new KeySpecException(e);
            }
        } catch (IOException e2) {
            encodedKey.bytes.clone();
            throw new MalformedDataException(e2);
        }
    }

    // Converts the raw fixed-size r||s signature into a DER-encoded SEQUENCE of two INTEGERs
    @Override
    public final byte[] toDerSignature(SignatureBlob signature) throws MalformedDataException {
        int size = this.keySize;
        ByteArrayInputStream byteInput = new ByteArrayInputStream(signature.bytes);
        DataInputStream input = new DataInputStream(byteInput);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(output);
        try {
            byte[] byteR = new byte[size];
            input.readFully(byteR);
            // DER INTEGERs are signed. A half whose first byte has the high bit set gets a 0x00
            // byte in front, which makes it one byte longer.
            int lenR = byteR[0] < 0 ? size + 1 : size;
            byte[] byteS = new byte[size];
            input.readFully(byteS);
            int lenS = byteS[0] < 0 ? size + 1 : size;
            out.writeByte(48);
            // The sequence length counts two tag/length pairs (4 bytes) plus both integers. With
            // keySize 32, r starting 0x80 and s starting 0x10: lenR = 33, lenS = 32, the length
            // byte is 69, and the output is 71 bytes. The length is written as a single byte.
            out.writeByte(lenR + lenS + 4);
            out.writeByte(2);
            out.writeByte(lenR);
            if (lenR > size) out.writeByte(0);
            out.write(byteR);
            out.writeByte(2);
            out.writeByte(lenS);
            if (lenS > size) out.writeByte(0);
            out.write(byteS);
            return output.toByteArray();
        } catch (IOException e) {
            signature.bytes.clone();
            throw new MalformedDataException(e);
        }
    }
}
