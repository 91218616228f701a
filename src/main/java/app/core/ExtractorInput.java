/*
 * Abstract contract for byte sources. Subclasses implement reading, skipping, peeking and
 * advancing the peek position, and each call returns a boolean result for the given length.
 */
package app.core;

/**
 * Byte source an extractor reads from; peekPosition counts the bytes peeked past the read
 * position. The boolean flag lets a read, skip or peek report the end of input instead of failing.
 */
public abstract class ExtractorInput {
    public int peekPosition;

    public abstract boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract boolean skipFully(int length, boolean allowEndOfInput);

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
