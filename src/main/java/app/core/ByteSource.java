/*
 * Contract for sequential reads from a media input: it reports the length and position, and reads
 * or skips bytes.
 */
package app.core;



import okio.ByteString;
/** ByteString read in order from a media source: total length (-1 if unknown), current position, reads and skips. */
public interface ByteSource {
    long getLength();

    long getPosition();

    /** Reads length bytes into target; false when the input ends first and allowEndOfInput is set. */
    boolean readAvailable(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    void skip(int length);
}
