/*
 * Gathers barcode text across charset switches. append keeps only the low byte of each char in
 * builder. appendEci or toString flushes the pending bytes into result, decoding them with the
 * charset in force at that moment, and appendEci then switches the charset. Text that has already
 * been decoded is never decoded again.
 */
package app.core;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Text decoded from barcode codewords under ECI charsets: bytes (one per char) gather in builder
 * until the ECI changes or the text is read, and are then turned into text with the current
 * charset (ISO-8859-1 until an ECI names another).
 */
public final class TextSink {
    public final StringBuilder builder = new StringBuilder();
    private final StringBuilder result = new StringBuilder();
    private Charset charset = StandardCharsets.ISO_8859_1;

    public void append(char value) {
        builder.append((char) (value & 0xff));
    }

    /** Ends the text of the current charset and goes on in the charset of the ECI value. */
    public void appendEci(int value) throws DecodeException {
        // Flushing before the switch is what makes bytes that came before the ECI decode in the
        // old charset. An unknown value or a FormatException fails with DecodeException and leaves
        // the charset unchanged.
        flush();
        CharacterSetECI eci;
        try {
            eci = CharacterSetECI.getCharacterSetECIByValue(value);
        } catch (FormatException e) {
            throw DecodeException.create();
        }
        if (eci == null) {
            throw DecodeException.create();
        }
        charset = Charset.forName(eci.name());
    }

    private void flush() {
        int length = builder.length();
        if (length == 0) {
            return;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) builder.charAt(i);
        }
        result.append(new String(bytes, charset));
        builder.setLength(0);
    }

    @Override
    public String toString() {
        // toString can be called more than once: flush empties builder, so no bytes are decoded
        // twice.
        flush();
        return result.toString();
    }
}
