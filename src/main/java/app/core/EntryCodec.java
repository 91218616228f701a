/*
 * Sizes and writes one map entry as a nested message whose key is field 1 and value is field 2,
 * using the types held in entry.
 */
package app.core;

public final class EntryCodec {
    public final PermissionChecker entry;

    public EntryCodec(FieldType keyType, Object key, FieldType valueType, Object value) {
        this.entry = new PermissionChecker(keyType, key, valueType, value);
    }

    public final int computeMessageSize(Object key, int fieldNumber, Object value) {
        // Shifting the field number left by three leaves the low three tag bits as zero before the
        // varint size is taken.
        int tagSize = CodedOutput.computeVarintSize(fieldNumber << 3);
        int size = computeSize(this.entry, key, value);
        return SizeMath.prefixedSize(size, size, tagSize);
    }

    public static int computeSize(PermissionChecker entry, Object key, Object value) {
        return ElementCodec.computeElementSize((FieldType) entry.keyType, 1, key) + ElementCodec.computeElementSize((FieldType) entry.valueType, 2, value);
    }

    public static void writeTo(CodedOutput output, PermissionChecker entry, Object key, Object value) {
        // Key is written before value, matching the field numbers counted in computeSize, so the
        // written bytes agree with the computed size.
        ElementCodec.writeElement(output, (FieldType) entry.keyType, 1, key);
        ElementCodec.writeElement(output, (FieldType) entry.valueType, 2, value);
    }

    public final PermissionChecker getEntry() {
        return this.entry;
    }
}
