/*
 * Represents one question entry of a DNS message, built from parts or read from a stream. toBytes
 * encodes the name, type and class once and keeps the bytes. equals and hashCode compare those
 * bytes, and the name keeps its letter case in them, so two questions whose names differ only in
 * case are not equal, unlike their DnsName values.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** A DNS question: name, record type and class (1 = IN). Equal when the wire bytes are equal. */
public final class DnsQuestion {
    public final DnsName name;
    public final DnsRecordType type;
    public final int clazz;
    /**
     * Filled on first use by toBytes; every other field is final, so the cached bytes always match
     * the question.
     */
    private byte[] bytes;

    public DnsQuestion(DnsName name, DnsRecordType type) {
        this(name, type, 1);
    }

    public DnsQuestion(DnsName name, DnsRecordType type, int clazz) {
        this.name = name;
        this.type = type;
        this.clazz = clazz;
    }

    public DnsQuestion(DataInputStream in, byte[] data) throws IOException {
        this.name = DnsName.parse(in, data);
        // Type and class are read as unsigned two-byte big-endian values right after the name; an
        // unlisted type code becomes UNKNOWN.
        this.type = DnsRecordType.fromValue(in.readUnsignedShort());
        this.clazz = in.readUnsignedShort();
    }

    public byte[] toBytes() {
        if (bytes == null) {
            // 512 is only the starting capacity; the buffer grows if a name needs more.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
            DataOutputStream out = new DataOutputStream(buffer);
            try {
                name.writeTo(out);
                out.writeShort(type.value);
                out.writeShort(clazz);
                out.flush();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            bytes = buffer.toByteArray();
        }
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DnsQuestion && Arrays.equals(toBytes(), ((DnsQuestion) other).toBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toBytes());
    }

    @Override
    public String toString() {
        // Example: name example.com with class 1 and type A prints "example.com.", a tab, "IN", a
        // tab and "A"; any other class prints as its number.
        return name.value + ".\t" + (clazz == 1 ? "IN" : String.valueOf(clazz)) + '\t' + type;
    }
}
