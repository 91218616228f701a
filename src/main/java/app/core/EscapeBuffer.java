/*
 * Keeps bytes in one array between a read index, start, and a write index, end. Every append path
 * ends in appendBytes, which grows the array through ensureRoom before copying, and readByte and
 * take consume from start. Each method moves size together with start or end, so size stays equal
 * to end minus start and is the only bound that reads check.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Growable byte buffer for escaping text: text (as UTF-8) and raw bytes are appended at the end,
 * bytes are read from the front; size is the count of unread bytes.
 */
public final class EscapeBuffer {
    private byte[] data = new byte[64];
    private int start;
    private int end;
    public long size;

    public void appendByte(int b) {
        ensureRoom(1);
        data[end++] = (byte) b;
        size++;
    }

    public void appendBytes(byte[] bytes, int offset, int length) {
        ensureRoom(length);
        System.arraycopy(bytes, offset, data, end, length);
        end += length;
        size += length;
    }

    /** Appends chars begin (inclusive) to end (exclusive) of text as UTF-8. */
    public void appendRange(int begin, int end, String text) {
        // Encodes only the chosen chars: begin 1 and end 3 of "héllo" give "él", stored as 3 bytes
        // because é takes two in UTF-8.
        byte[] bytes = text.substring(begin, end).getBytes(StandardCharsets.UTF_8);
        appendBytes(bytes, 0, bytes.length);
    }

    public void appendString(String text) {
        appendRange(0, text.length(), text);
    }

    public void appendCodePoint(int codePoint) {
        appendString(new String(Character.toChars(codePoint)));
    }

    public boolean isExhausted() {
        return size == 0;
    }

    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("buffer is empty");
        }
        size--;
        return data[start++];
    }

    /** Reads the next byteCount bytes as text in the given charset. */
    public String decodeString(long byteCount, Charset charset) {
        return new String(take(byteCount), charset);
    }

    public byte[] toByteArray(long byteCount) {
        return take(byteCount);
    }

    private byte[] take(long byteCount) {
        if (byteCount < 0 || byteCount > size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + size);
        }
        int count = (int) byteCount;
        byte[] bytes = Arrays.copyOfRange(data, start, start + count);
        start += count;
        size -= count;
        return bytes;
    }

    private void ensureRoom(int extra) {
        if (end + extra > data.length) {
            // Growth takes the larger of double the array and the exact need: at end 70 in a
            // 128-byte array, appending 200 gives max(256, 270) = 270.
            data = Arrays.copyOf(data, Math.max(data.length * 2, end + extra));
        }
    }
}
