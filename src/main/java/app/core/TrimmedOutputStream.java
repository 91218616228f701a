/*
 * A byte buffer whose toString decodes its contents with the owner's charset, dropping one
 * trailing carriage return if present.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedOutputStream extends ByteArrayOutputStream {
    public final OutputOwner owner;

    public TrimmedOutputStream(OutputOwner outputOwner, int i) {
        super(i);
        this.owner = outputOwner;
    }

    @Override
    public final String toString() {
        int i = this.count;
        // Byte 13 is '\r', and only one is stripped, so "ab\r\r" becomes "ab\r"; a trailing '\n'
        // is kept.
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        try {
            return new String(this.buf, 0, i, this.owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from an existing Charset, so an unsupported encoding is not expected
            // here.
            throw new AssertionError(e);
        }
    }
}
