/*
 * Holds an NSEC record: an owner and a set of DNS record types, kept both as a list and as an
 * encoded type bitmap. encodeBitmap splits the types into windows of 256 types each,
 * writeBitmapWindow writes one window trimmed of trailing zero bytes, and decodeBitmap reverses
 * the encoding. writeTo emits the owner followed by the bitmap computed once in the constructor.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/**
 * The {@code NSEC} DNS record.
 */
public final class NsecRecord extends DnsRecord {
    public static final Logger logger = Logger.getLogger(NsecRecord.class.getName());

    public final DnsClass owner;

    public final List<DnsRecordType> types;

    public final byte[] bitmap;

    public NsecRecord(DnsClass dnsClass, ArrayList<DnsRecordType> types) {
        this.owner = dnsClass;
        // types is an unmodifiable view of the caller's list, while bitmap is encoded here only
        // once.
        this.types = Collections.unmodifiableList(types);
        bitmap = encodeBitmap(types);
    }

    public static byte[] encodeBitmap(ArrayList<DnsRecordType> types) {
        ArrayList<Integer> typeNums = new ArrayList<>(types.size());
        for (DnsRecordType type : types) {
            typeNums.add(type.value);
        }
        // Sorting groups types of the same window together, so each window header is written once;
        // a duplicate type only sets the same bit again.
        Collections.sort(typeNums);

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            int currentBlockNumber = -1;
            byte[] blockBitmap = null;
            for (Integer typeNum : typeNums) {
                // The window number is the type's high byte, and starting a new window flushes the
                // previous one.
                if (currentBlockNumber == -1 || typeNum >> 8 != currentBlockNumber) {
                    if (currentBlockNumber != -1) {
                        writeBitmapWindow(dout, blockBitmap);
                    }
                    currentBlockNumber = typeNum >> 8;
                    dout.writeByte(currentBlockNumber);
                    blockBitmap = new byte[32];
                }

                int i = typeNum;
                int blockOffset = i >> 3;
                int bitNum = i % 8;

                // Bits run most significant first: type 1 sets 0x40 in byte 0 and type 28 sets
                // 0x08 in byte 3, so window 0 holding both encodes as 00 04 40 00 00 08.
                blockBitmap[blockOffset % 32] |= (byte) (1 << (7 - bitNum));
            }
            if (currentBlockNumber != -1) {
                writeBitmapWindow(dout, blockBitmap);
            }
        } catch (IOException e) {
            // This can not happen, so error only to satisfy its signature.
            throw new RuntimeException(e);
        }
        // An empty type list gives an empty array.
        return bout.toByteArray();
    }

    public static ArrayList<DnsRecordType> decodeBitmap(byte[] bitmap) throws IOException {
        DataInputStream din = new DataInputStream(new ByteArrayInputStream(bitmap));
        ArrayList<DnsRecordType> types = new ArrayList<DnsRecordType>();
        int offset = 0;
        // Each window takes 2 header bytes plus its length, which offset tracks; a truncated
        // bitmap makes readUnsignedByte throw EOFException.
        while (bitmap.length > offset) {
            int blockNumber = din.readUnsignedByte();
            int length = din.readUnsignedByte();
            for (int m = 0; m < length; m++) {
                int b = din.readUnsignedByte();
                // Bit n, counted from the least significant end, is type window·256 + m·8 + 7 − n,
                // so within one byte the types are added highest first.
                for (int n = 0; n < 8; n++) {
                    if ((b >> n & 1) > 0) {
                        int typeValue = blockNumber << 8;
                        typeValue += m * 8;
                        typeValue += 7 - n;
                        DnsRecordType type = DnsRecordType.fromValue(typeValue);
                        if (type == DnsRecordType.UNKNOWN) {
                            logger.warning("Skipping unknown type in type bitmap: " + typeValue);
                            continue;
                        }
                        types.add(type);
                    }
                }
            }
            offset += length + 2;
        }
        return types;
    }

    /**
     * Writes a NSEC bitmap window on {@code out}, where each bitmap window can address up to 32
     * Bytes.
     */
    public static void writeBitmapWindow(DataOutputStream out, byte[] blockBitmap)
            throws IOException {
        // The length is one past the last nonzero byte, so bytes 40 00 00 08 followed by zeros
        // give 4.
        int actualBitmapLength = 0;
        for (int i = 0; i < blockBitmap.length; i++) {
            if (blockBitmap[i] != 0) {
                actualBitmapLength = i + 1;
            }
        }
        out.writeByte(actualBitmapLength);
        for (int i = 0; i < actualBitmapLength; i++) {
            out.writeByte(blockBitmap[i]);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(owner).append('.');
        for (DnsRecordType type : types) {
            sb.append(' ').append(type);
        }
        return sb.toString();
    }

    @Override
    public void writeTo(DataOutputStream dout) throws IOException {
        owner.writeTo(dout);
        dout.write(bitmap);
    }

}
