/*
 * Wraps the raw GIF bytes in a Header at construction; the buffer is kept by reference, not
 * copied.
 */
package app.core;

import java.nio.ByteBuffer;

/** Decoder of one GIF: its parsed header keeps the raw file bytes. */
public final class GifFrameDecoder {
    public final Header header;

    public GifFrameDecoder(ByteBuffer rawData) {
        this.header = new Header(rawData);
    }

    /** Parsed GIF header with the source bytes. */
    public static final class Header {
        public final ByteBuffer rawData;

        public Header(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
