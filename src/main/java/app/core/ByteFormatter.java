/*
 * Formats a boxed byte as two lower-case hex digits, for building digest strings.
 */
package app.core;

import java.util.Locale;

/** Formats one byte as two lower-case hex digits (kind 0, the only one used). */
public final class ByteFormatter implements Action2<Byte, String> {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(Byte value) {
        // The mask turns -1 into 255, printed as "ff"; Locale.ROOT keeps the digits independent of
        // the device locale.
        return String.format(Locale.ROOT, "%02x", value & 0xff);
    }
}
