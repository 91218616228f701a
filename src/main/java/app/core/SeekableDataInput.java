/*
 * Byte input that can jump to an absolute offset. It marks the stream at its start with an
 * unlimited read limit, and rejects streams that do not support mark.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends OrderedDataInput {
    public SeekableDataInput(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    // Seeking backwards rewinds to the mark at the start before skipping
    public final void skipTo(long target) throws IOException {
        // From position 10, skipTo(4) resets to the start and skips 4 bytes; from position 4,
        // skipTo(10) skips only 6.
        int current = this.position;
        if (current > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= current;
        }
        skipFully((int) target);
    }

    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            this.stream.mark(Integer.MAX_VALUE);
            return;
        }
        throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }
}
