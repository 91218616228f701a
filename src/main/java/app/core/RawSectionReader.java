/*
 * Holds only a MIME type and a stream type, both fixed at construction; it has no reading logic of
 * its own.
 */
package app.core;

/** Reader of a transport stream section that carries one kind of data (its MIME type), passed on as it is. */
public final class RawSectionReader {
    public final String mimeType;
    public final int streamType;

    public RawSectionReader(String mimeType, int streamType) {
        this.mimeType = mimeType;
        this.streamType = streamType;
    }
}
