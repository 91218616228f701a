/*
 * Decodes the flags once at construction, so getSyntax only has to test a bit. An empty info
 * string yields flags 0.
 */
package app.core;

/**
 * The schema of a generated message: its default instance, the encoded field info and the field
 * objects. The first info character holds the flags (bit 0: proto2 syntax, bit 1: message set).
 */
public final class RawMessageInfo {
    public final Object structure;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.structure = defaultInstance;
        this.info = info;
        this.objects = objects;
        int value = info.isEmpty() ? 0 : info.charAt(0);
        // A first char at or above 0xD800 starts a multi-char value of 13 bits per char, low bits
        // first. Chars 0xD801 then 0x0002 give 0x1801 | (2 << 13) = 0x5801.
        if (value >= 0xD800 && info.length() > 1) {
            int result = value & 0x1FFF;
            int shift = 13;
            int position = 1;
            while ((value = info.charAt(position++)) >= 0xD800 && position < info.length()) {
                result |= (value & 0x1FFF) << shift;
                shift += 13;
            }
            value = result | (value << shift);
        }
        this.flags = value;
    }

    /** 1 for proto2, 2 for proto3. */
    public int getSyntax() {
        // Only bit 0 decides: flags 3 gives 1, flags 2 gives 2.
        return (flags & 1) == 1 ? 1 : 2;
    }
}
