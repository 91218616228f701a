/*
 * Models a domain name as an array of labels plus the dotted string built from them. from splits
 * text on dots, and parse reads the wire format, including compression pointers. writeTo and
 * toBytes produce the uncompressed wire form: one length byte per label, then a zero terminator.
 * Equality and hashing use the lower-cased dotted value, so names that differ only in letter case
 * are equal and hash alike.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/** A DNS domain name as its labels; value is the dotted form ("" for the root). Compares case-insensitively. */
public final class DnsName {
    /**
     * The empty label array gives value "" and is written as a single zero byte.
     */
    public static final DnsName ROOT = new DnsName(new String[0]);

    public final String[] labels;
    public final String value;

    public DnsName(String[] labels) {
        this.labels = labels;
        this.value = String.join(".", labels);
    }

    public static DnsName from(String name) {
        // Null, empty and "." all map to the shared ROOT instance.
        if (name == null || name.isEmpty() || name.equals(".")) {
            return ROOT;
        }
        // A single trailing dot is dropped, so "example.com." and "example.com" produce the same
        // labels.
        if (name.endsWith(".")) {
            name = name.substring(0, name.length() - 1);
        }
        // split drops trailing empty strings but keeps inner ones, so "a..b" gives three labels
        // with an empty one in the middle.
        return new DnsName(name.split("\\."));
    }

    /** Reads a name in wire format; compression pointers are resolved against the whole message. */
    public static DnsName parse(DataInputStream in, byte[] data) throws IOException {
        // The top two bits of the first byte decide its meaning: both set means a compression
        // pointer; otherwise the byte is the length of the next label.
        int c = in.readUnsignedByte();
        if ((c & 0xc0) == 0xc0) {
            // The offset is the low six bits followed by the next byte; for example, bytes 0xC0
            // 0x0C point to offset 12 of the message.
            int offset = ((c & 0x3f) << 8) + in.readUnsignedByte();
            // Offsets already followed are recorded, so a pointer loop ends in an IOException
            // instead of endless recursion.
            HashSet<Integer> jumps = new HashSet<>();
            jumps.add(offset);
            return parse(data, offset, jumps);
        }
        if (c == 0) {
            return ROOT;
        }
        byte[] label = new byte[c];
        in.readFully(label);
        // Reads one label, then parses the rest of the name recursively, so the stream ends just
        // after the terminating zero or the two pointer bytes.
        return prepend(new String(label, StandardCharsets.US_ASCII), parse(in, data));
    }

    private static DnsName parse(byte[] data, int offset, HashSet<Integer> jumps) throws IOException {
        // After a pointer is followed, reading continues in the byte array only, because the
        // stream must stay just after the two pointer bytes.
        int c = data[offset] & 0xff;
        if ((c & 0xc0) == 0xc0) {
            int target = ((c & 0x3f) << 8) + (data[offset + 1] & 0xff);
            // add returns false when a target was already visited, which means the pointers form a
            // cycle.
            if (!jumps.add(target)) {
                throw new IOException("Cyclic offsets detected.");
            }
            return parse(data, target, jumps);
        }
        if (c == 0) {
            return ROOT;
        }
        String label = new String(data, offset + 1, c, StandardCharsets.US_ASCII);
        return prepend(label, parse(data, offset + 1 + c, jumps));
    }

    private static DnsName prepend(String label, DnsName parent) {
        // Builds a new array one element longer with the label in front; the parent's array is
        // left unchanged.
        String[] labels = new String[parent.labels.length + 1];
        labels[0] = label;
        System.arraycopy(parent.labels, 0, labels, 1, parent.labels.length);
        return new DnsName(labels);
    }

    public boolean isRoot() {
        return labels.length == 0;
    }

    public int labelCount() {
        return labels.length;
    }

    /** The name made of the last count labels (count 0 is the root). */
    public DnsName ancestor(int count) {
        if (count >= labels.length) {
            return this;
        }
        return new DnsName(Arrays.copyOfRange(labels, labels.length - count, labels.length));
    }

    public void writeTo(DataOutputStream out) throws IOException {
        for (String label : labels) {
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            // Each label is written as one length byte followed by its US-ASCII bytes.
            out.writeByte(bytes.length);
            out.write(bytes);
        }
        out.writeByte(0);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeTo(new DataOutputStream(bytes));
        } catch (IOException e) {
            // Writing to an in-memory stream does not throw IOException, so reaching this line
            // would be a programming error.
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        // Only value is compared, so any two names whose labels join to the same text, ignoring
        // case, are equal.
        return other instanceof DnsName && ((DnsName) other).value.equalsIgnoreCase(value);
    }

    @Override
    public int hashCode() {
        // Lower-casing with Locale.ROOT keeps the hash consistent with equalsIgnoreCase for ASCII
        // names, whatever the device's language.
        return value.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
