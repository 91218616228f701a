/*
 * Adapts a ByteSource to java.io.InputStream along one of two paths fixed by kind at construction.
 * The Buffer path serves only bytes already buffered and returns -1 once the buffer is empty. The
 * RealSource path refills its internal buffer from upstream in 8192-byte chunks whenever it runs
 * dry. It throws IOException once the source is closed. available(), close() and toString() split
 * the same way.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    // 0 reads straight from a Buffer, any other value from a RealSource
    public final int kind;
    public final ByteSource source;

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0: {
                Buffer buffer = (Buffer) this.source;
                // The & 255 maps the signed byte into 0 to 255, so only the end of data yields -1.
                // A byte of -1 comes back as 255.
                return buffer.size > 0L ? buffer.readByte() & 255 : -1;
            }
            default: {
                RealSource realSource = (RealSource) this.source;
                if (realSource.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer = realSource.buffer;
                // Upstream is read only when the buffer is empty; -1 from upstream means end of
                // stream.
                if (buffer.size == 0L && realSource.source.read(buffer, 8192L) == -1L) {
                    return -1;
                }
                return buffer.readByte() & 255;
            }
        }
    }

    @Override
    public final int read(byte[] data, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(data, "sink");
                return ((Buffer) this.source).read(data, i, i2);
            default: {
                Checks.checkNotNullParameter(data, "data");
                RealSource realSource = (RealSource) this.source;
                if (realSource.closed) {
                    throw new IOException("closed");
                }
                // The offset and count are checked against data.length before any upstream read.
                ArrayBounds.checkOffsetAndCount(data.length, i, i2);
                Buffer buffer = realSource.buffer;
                if (buffer.size == 0L && realSource.source.read(buffer, 8192L) == -1L) {
                    return -1;
                }
                // This may return fewer bytes than requested, since it gives only what the buffer
                // holds after at most one refill.
                return buffer.read(data, i, i2);
            }
        }
    }

    public SourceInputStream(ByteSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void doNothing() {
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                return (int) Math.min(((Buffer) this.source).size, Integer.MAX_VALUE);
            default: {
                RealSource realSource = (RealSource) this.source;
                if (realSource.closed) {
                    throw new IOException("closed");
                }
                // Counts only bytes already buffered, not what upstream could still supply. The
                // long size is capped at Integer.MAX_VALUE.
                return (int) Math.min(realSource.buffer.size, Integer.MAX_VALUE);
            }
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // A Buffer has nothing to release, so closing it does nothing.
                break;
            default:
                ((RealSource) this.source).close();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return (Buffer) this.source + ".inputStream()";
            default:
                return (RealSource) this.source + ".inputStream()";
        }
    }
}
