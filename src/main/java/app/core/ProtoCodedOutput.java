/*
 * Serializes protocol buffer wire data into a caller-supplied byte array, advancing position from
 * 0 and never growing the array. Tag writers put the field number shifted left by three, combined
 * with the wire type, out as a varint, and the NoTag writers then emit the value: varints seven
 * bits per byte with the high bit set on every byte but the last, fixed-width values low byte
 * first, and strings and messages as a varint length followed by their bytes. Running past the
 * array turns the IndexOutOfBoundsException into an OutputSpaceException. The static compute
 * methods give encoded sizes ahead of writing.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ProtoCodedOutput extends CodedOutputStreamBase {

  public static final Logger LOGGER = Logger.getLogger(ProtoCodedOutput.class.getName());
  /**
   * Read once when the class loads; writeUInt64NoTag uses it to choose its fast path.
   */
  public static final boolean useUnsafe = MemoryAccessHelper.ENABLED;
  public final byte[] buffer;
  public final int limit;
  public Holder3 outputBuffer;
  public int position;

  public ProtoCodedOutput(byte[] bArr, int i) {
    int length = bArr.length;
    // (i | length - i) is negative when i is negative or larger than the array, so one test covers
    // both; for example, a 10-byte array with i = 12 gives 10 - 12 = -2 and throws.
    if ((i | length - i) < 0) {
      throw new IllegalArgumentException(
          String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", length, 0, i));
    }
    this.buffer = bArr;
    this.position = 0;
    // limit bounds the space handed to Utf8Codec.encode and the unsafe fast path; the single-byte
    // stores rely on the array's own bounds.
    this.limit = i;
  }

  public static int computeGroupSize(int i, ProtoMessage messageLite, ProtoSchema schema) {
    // The tag is counted twice because a group is framed by a start tag and an end tag; the wire
    // type fills the low three bits, which are zero in i << 3, so it never changes the varint
    // length.
    int computeVarint32Size = computeVarint32Size(i << 3);
    return messageLite.serializedSize(schema) + (computeVarint32Size + computeVarint32Size);
  }

  public static int computeMessageSize(ProtoMessage messageLite, ProtoSchema schema) {
    // A nested message is a varint length prefix plus its body; for example, a 200-byte body needs
    // a 2-byte prefix, 202 bytes in all.
    int serializedSize = messageLite.serializedSize(schema);
    return computeVarint32Size(serializedSize) + serializedSize;
  }

  public static int computeStringSize(String str) {
    int encodedLength;
    try {
      // When Utf8Codec rejects the string, the length comes from String.getBytes instead, which
      // matches what writeString writes in that case.
      encodedLength = Utf8Codec.encodedLength(str);
    } catch (IllFormedUtf16Exception unused) {
      encodedLength = str.getBytes(ProtoCharsets.UTF_8).length;
    }
    return computeVarint32Size(encodedLength) + encodedLength;
  }

  public static int computeVarint32Size(int i) {
    // Estimates the number of 7-bit groups from the bit length without division or branching, with
    // zero still taking one byte: 127 has 25 leading zeros, so (352 - 225) >>> 6 = 1, while 128
    // has 24, so (352 - 216) >>> 6 = 2; any negative int gives 5.
    return (352 - (Integer.numberOfLeadingZeros(i) * 9)) >>> 6;
  }

  public static int computeVarint64Size(long j) {
    // Same estimate for 64 bits: 0 gives (640 - 576) >>> 6 = 1 and any negative long gives 10.
    return (640 - (Long.numberOfLeadingZeros(j) * 9)) >>> 6;
  }

  public final void writeFixed32(int i, int i2) {
    writeUInt32NoTag((i << 3) | 5);
    writeFixed32NoTag(i2);
  }

  public final void writeFixed32NoTag(int i) {
    try {
      try {
        // Stores the four bytes lowest first, advancing position before each store; for example,
        // 0x01020304 is written as 04 03 02 01.
        byte[] bArr = this.buffer;
        int i2 = this.position;
        int i3 = i2 + 1;
        this.position = i3;
        bArr[i2] = (byte) (i & 255);
        int i4 = i2 + 2;
        this.position = i4;
        bArr[i3] = (byte) ((i >> 8) & 255);
        int i5 = i2 + 3;
        this.position = i5;
        bArr[i4] = (byte) ((i >> 16) & 255);
        this.position = i2 + 4;
        bArr[i5] = (byte) ((i >> 24) & 255);
      } catch (IndexOutOfBoundsException e) {
        throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), 1}), e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeFixed64(int i, long j) {
    writeUInt32NoTag((i << 3) | 1);
    writeFixed64NoTag(j);
  }

  public final void writeFixed64NoTag(long j) {
    try {
      try {
        // Same layout as writeFixed32NoTag over eight bytes; each shift is applied to the long
        // before narrowing to int, so the upper 32 bits are reached.
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        bArr[i] = (byte) (((int) j) & 255);
        int i3 = i + 2;
        this.position = i3;
        bArr[i2] = (byte) (((int) (j >> 8)) & 255);
        int i4 = i + 3;
        this.position = i4;
        bArr[i3] = (byte) (((int) (j >> 16)) & 255);
        int i5 = i + 4;
        this.position = i5;
        bArr[i4] = (byte) (((int) (j >> 24)) & 255);
        int i6 = i + 5;
        this.position = i6;
        bArr[i5] = (byte) (((int) (j >> 32)) & 255);
        int i7 = i + 6;
        this.position = i7;
        bArr[i6] = (byte) (((int) (j >> 40)) & 255);
        int i8 = i + 7;
        this.position = i8;
        bArr[i7] = (byte) (((int) (j >> 48)) & 255);
        this.position = i + 8;
        bArr[i8] = (byte) (((int) (j >> 56)) & 255);
      } catch (IndexOutOfBoundsException e) {
        throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), 1}), e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeInt32(int i, int i2) {
    // Wire type 0 (varint) adds nothing to the low bits, so the tag is just the shifted field
    // number.
    writeUInt32NoTag(i << 3);
    writeInt32NoTag(i2);
  }

  public final void writeInt32NoTag(int i) {
    // Negative values are sign-extended to 64 bits and written as ten-byte varints; for example,
    // -1 becomes nine 0xFF bytes followed by 0x01.
    if (i >= 0) {
      writeUInt32NoTag(i);
    } else {
      writeUInt64NoTag(i);
    }
  }

  public final void writeMessage(int i, ByteString2 byteString2) {
    // Wire type 2 marks a length-delimited field.
    writeUInt32NoTag((i << 3) | 2);
    writeMessageNoTag(byteString2);
  }

  public final void writeMessageNoTag(ByteString2 byteString2) {
    writeUInt32NoTag(byteString2.size());
    // The cast requires an array-backed ByteString2; any other subtype throws ClassCastException
    // after the length prefix has already been written.
    ByteArrayValue byteArrayValue = (ByteArrayValue) byteString2;
    writeRawBytes(byteArrayValue.size(), byteArrayValue.bytes);
  }

  public final void writeRawByte(byte b) {
    try {
      try {
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = b;
      } catch (IndexOutOfBoundsException e) {
        throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), 1}), e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeRawBytes(int i, byte[] bArr) {
    try {
      try {
        // arraycopy checks bounds before copying, so on failure nothing is copied and position is
        // left unchanged.
        System.arraycopy(bArr, 0, this.buffer, this.position, i);
        this.position += i;
      } catch (IndexOutOfBoundsException e) {
        throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), Integer.valueOf(i)}), e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeString(String str) {
    int computeVarint32Size;
    try {
      int i = this.position;
      try {
        // A string of n chars encodes to at most 3n UTF-8 bytes, so when n and 3n need the same
        // varint size, that size is certain to fit the real length and the prefix can be reserved
        // before encoding.
        int computeVarint32Size2 = computeVarint32Size(str.length() * 3);
        computeVarint32Size = computeVarint32Size(str.length());
        int i2 = this.limit;
        byte[] bArr = this.buffer;
        if (computeVarint32Size == computeVarint32Size2) {
          // Encodes the text after the reserved prefix, then steps back to write the length into
          // the gap and jumps to the end; for example, a 10-char ASCII string reserves 1 byte,
          // encode returns start + 11, and the prefix written is 11 - 1 = 10.
          int i3 = i + computeVarint32Size;
          this.position = i3;
          int encode = Utf8Codec.encode(i3, i2 - i3, bArr, str);
          this.position = i;
          int i4 = encode - i;
          writeUInt32NoTag(i4 - computeVarint32Size);
          this.position = encode;
          return;
        }
        // Otherwise the exact byte length is computed first, which costs an extra pass over the
        // string; for example, 50 chars (1-byte prefix) against 150 (2-byte prefix) takes this
        // path.
        writeUInt32NoTag(Utf8Codec.encodedLength(str));
        int i5 = this.position;
        this.position = Utf8Codec.encode(i5, i2 - i5, bArr, str);
      } catch (IllFormedUtf16Exception e) {
        // Resets position to discard any partial write, then logs and rewrites the string from
        // String.getBytes, so the stored bytes will not decode back to the original chars.
        this.position = i;
        LOGGER.logp(Level.WARNING, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag", "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
        byte[] bytes = str.getBytes(ProtoCharsets.UTF_8);
        try {
          computeVarint32Size = bytes.length;
          writeUInt32NoTag(computeVarint32Size);
          writeRawBytes(computeVarint32Size, bytes);
        } catch (IndexOutOfBoundsException e1) {
          throw new OutputSpaceException(e1);
        }
      } catch (IndexOutOfBoundsException e2) {
        throw new OutputSpaceException(e2);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeTag(int fieldNumber, int wireType) {
    writeUInt32NoTag((fieldNumber << 3) | wireType);
  }

  public final void writeUInt32(int i, int i2) {
    writeUInt32NoTag(i << 3);
    writeUInt32NoTag(i2);
  }

  public final void writeUInt32NoTag(int i) {
    try {
      while (true) {
        try {
          // i is shifted with >>>, so a negative value ends after five bytes instead of looping
          // forever; for example, 300 writes 0xAC then 0x02.
          if ((i & (-128)) == 0) {
            byte[] bArr = this.buffer;
            int i2 = this.position;
            this.position = i2 + 1;
            bArr[i2] = (byte) i;
            return;
          }
          byte[] bArr2 = this.buffer;
          int i3 = this.position;
          this.position = i3 + 1;
          bArr2[i3] = (byte) ((i & 127) | 128);
          i >>>= 7;
        } catch (IndexOutOfBoundsException e) {
          throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), 1}), e);
        }
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final void writeUInt64(int i, long j) {
    writeUInt32NoTag(i << 3);
    writeUInt64NoTag(j);
  }

  public final void writeUInt64NoTag(long j) {
    long j2;
    try {
      boolean z = useUnsafe;
      int i = this.limit;
      byte[] bArr = this.buffer;
      // The unsafe stores skip per-byte bounds checks, so this path runs only when at least 10
      // bytes, the longest 64-bit varint, remain before limit.
      if (z && i - this.position >= 10) {
        while ((j & (-128)) != 0) {
          long j3 = this.position;
          this.position = (int) (j3 + 1);
          MemoryAccessHelper.UNSAFE.putByte(bArr, MemoryAccessHelper.BYTE_ARRAY_BASE_OFFSET + j3, (byte) ((((int) j) & 127) | 128));
          j >>>= 7;
        }
        long j4 = this.position;
        this.position = (int) (1 + j4);
        MemoryAccessHelper.UNSAFE.putByte(bArr, MemoryAccessHelper.BYTE_ARRAY_BASE_OFFSET + j4, (byte) ((int) j));
        return;
      }
      // The checked loop produces the same encoding and reports overflow through
      // OutputSpaceException.
      while (true) {
        try {
          j2 = j & (-128);
          if (j2 == 0) {
            int i3 = this.position;
            this.position = i3 + 1;
            bArr[i3] = (byte) j;
            return;
          }
          int i2 = this.position;
          this.position = i2 + 1;
          bArr[i2] = (byte) ((((int) j) & 127) | 128);
          j >>>= 7;
        } catch (IndexOutOfBoundsException e) {
          throw new OutputSpaceException(String.format("Pos: %d, limit: %d, len: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(i), 1}), e);
        }
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * The unchecked cast to the inferred type parameter lets a checked Throwable propagate without a
   * throws clause; the RuntimeException return type only lets callers write throw rethrow(th).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
