/*
 * Holds a DS record and converts it to and from its wire layout. The layout is a two-byte key tag,
 * a one-byte algorithm, a one-byte digest type, and then the digest bytes. writeTo and parse use
 * that same order, and toString prints the decoded algorithm and digest type names.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public abstract class DsRecord extends DnsRecord {
  public final int keyTag;
  public final byte algorithm;
  public final Algorithm algorithmName;
  public final byte digestType;
  public final VerifyState digestAlgorithm;
  public final byte[] digest;

  public DsRecord(byte algorithm, byte digestType, int keyTag, byte[] digest) {
    this.keyTag = keyTag;
    this.algorithm = algorithm;
    this.algorithmName = Algorithm.fromCode(algorithm);
    this.digestType = digestType;
    // Touches the enum so that it is initialized before the lookup.
    VerifyState initialized = VerifyState.SHA1;
    this.digestAlgorithm = DigestTypes.BY_CODE.get(digestType);
    this.digest = digest;
  }

  /**
   * writeShort keeps only the low 16 bits of keyTag, which matches the unsigned short that parse
   * reads back.
   */
  @Override public final void writeTo(DataOutputStream out) throws IOException {
    out.writeShort(keyTag);
    out.writeByte(algorithm);
    out.writeByte(digestType);
    out.write(digest);
  }

  @Override public final String toString() {
    // BigInteger with signum 1 reads the digest as a positive number, so a first byte of 0x80 or
    // above still prints as plain hex.
    return keyTag + " " + algorithmName + " " + digestAlgorithm + " " +
     new BigInteger(1, digest).toString(16).toUpperCase();
  }

  public static PackedChunk parse(
   DataInputStream in, int length) throws IOException {
    int keyTag = in.readUnsignedShort();
    byte algorithm = in.readByte();
    byte digestType = in.readByte();
    // The digest size is length - 4, because the four fixed bytes come first; a length of 24 gives
    // a 20-byte digest. A length below 4 gives a negative size and throws
    // NegativeArraySizeException.
    byte[] digest = new byte[length - 4];
    // A single read can return fewer bytes than asked for, or -1 at end of stream, and either case
    // throws an IOException with no message.
    if (in.read(digest)!= digest.length) {
      throw new IOException();
    }
    return new PackedChunk(algorithm, digestType, keyTag, digest);
  }
}
