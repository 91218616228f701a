/*
 * Encodes protobuf wire format on one abstract byte sink: the tag, varint and fixed-width writers
 * are all built on writeRawByte.
 */
package app.core;


import okio.ByteString;
/**
 * Protocol-buffer wire encoder: tags, varints and fixed-width fields. Subclasses supply the byte
 * sink (writeRawByte) and length-delimited byte strings (writeBytes); owner is the field writer
 * bound to this encoder.
 */
public abstract class ProtoWriter {
    public MultiWrapper owner;

    public abstract void writeRawByte(byte value);

    public abstract void writeBytes(ByteString value);

    public void writeTag(int field, int wireType) {
        // The field number is shifted past the 3-bit wire type: field 1 with type 0 gives tag 8.
        writeRawVarint32((field << 3) | wireType);
    }

    public void writeRawVarint32(int value) {
        // Seven low bits per byte, with the high bit set while more bytes follow: 300 becomes
        // 0xAC, then 0x02.
        while ((value & ~0x7F) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            // The unsigned shift lets the loop end for negative input too; -1 takes five bytes
            // here.
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /** A negative int is written sign-extended, as ten varint bytes. */
    public void writeVarint32(int value) {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            // Widening keeps the sign, so -1 becomes ten bytes, as protobuf requires for negative
            // int32 values.
            writeRawVarint64(value);
        }
    }

    public void writeVarint64Field(int field, long value) {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeFixed32Field(int field, int value) {
        writeTag(field, 5);
        // Little-endian: byte i holds bits 8i to 8i+7, so 0x01020304 is written as 04 03 02 01.
        for (int i = 0; i < 4; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    public void writeFixed64Field(int field, long value) {
        writeTag(field, 1);
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    private void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }
}
