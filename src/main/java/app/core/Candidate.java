/*
 * parse reads one record's fields in wire order and keeps the data as RawData. toBytes writes the
 * same fields back in that order and caches the result. ofType and matchesQuestion let callers
 * pick the records that answer a question.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A DNS resource record: owner name, type, class value (for OPT: the UDP payload size), TTL (for
 * OPT: the extended flags) and its data. Parsed data is kept as raw bytes.
 */
public final class Candidate {
    public final DnsName name;
    public final DnsRecordType type;
    public final int clazzValue;
    public final long ttl;
    public final DnsRecord record;
    private byte[] bytes;

    public Candidate(DnsName name, DnsRecordType type, int clazzValue, long ttl, DnsRecord record) {
        this.name = name;
        this.type = type;
        this.clazzValue = clazzValue;
        this.ttl = ttl;
        this.record = record;
    }

    public static Candidate parse(DataInputStream in, byte[] data) throws IOException {
        DnsName name = DnsName.parse(in, data);
        DnsRecordType type = DnsRecordType.fromValue(in.readUnsignedShort());
        int clazzValue = in.readUnsignedShort();
        // The TTL is read as two unsigned 16-bit halves, so it stays a non-negative 32-bit value.
        // Halves 1 and 2 give 65,538, and 0xFFFF twice gives 4,294,967,295 rather than -1.
        long ttl = (((long) in.readUnsignedShort()) << 16) + in.readUnsignedShort();
        // The length is an unsigned 16-bit count, so the data is 0 to 65,535 bytes; readFully
        // throws EOFException if the stream ends first.
        byte[] payload = new byte[in.readUnsignedShort()];
        in.readFully(payload);
        return new Candidate(name, type, clazzValue, ttl, new RawData(payload));
    }

    /** This record if its data is of the given class, else null. */
    public Candidate ofType(Class<?> dataClass) {
        return dataClass.isInstance(record) ? this : null;
    }

    public Candidate recordOf(Class<?> dataClass) {
        return ofType(dataClass);
    }

    public boolean matchesQuestion(DnsQuestion question) {
        // Type ANY matches every type and class 255 matches every class. The top bit of both class
        // values is masked off before comparing, so 0x8001 equals 1.
        return (question.type == type || question.type == DnsRecordType.ANY)
                && ((question.clazz & 0x7fff) == (clazzValue & 0x7fff) || question.clazz == 255)
                && question.name.equals(name);
    }

    public byte[] toBytes() {
        // Serialized once and kept, so later calls return the very same array and writing into it
        // changes what they return.
        if (bytes == null) {
            record.ensureSerialized();
            byte[] payload = record.serializedBytes;
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            try {
                name.writeTo(out);
                out.writeShort(type.value);
                out.writeShort(clazzValue);
                // The cast keeps the low 32 bits, which is the bit pattern parse read, e.g.
                // 4,294,967,295 is written as FF FF FF FF.
                out.writeInt((int) ttl);
                out.writeShort(payload.length);
                out.write(payload);
            } catch (IOException e) {
                // The stream writes into memory, so an IOException is not expected here; one that
                // occurs becomes an AssertionError.
                throw new AssertionError(e);
            }
            bytes = buffer.toByteArray();
        }
        return bytes;
    }

    @Override
    public String toString() {
        return name.value + ".\t" + ttl + '\t' + clazzValue + '\t' + type + '\t' + record;
    }

    /** Record data kept as the bytes read from the wire. */
    public static final class RawData extends DnsRecord {
        public final byte[] data;

        public RawData(byte[] data) {
            this.data = data;
        }

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            out.write(data);
        }

        @Override
        public String toString() {
            return "RAW(" + data.length + " bytes)";
        }
    }
}
