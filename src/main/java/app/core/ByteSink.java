/*
 * Declares a byte-writing sink that is also a Source and a WritableByteChannel; each write method
 * returns a ByteSink, so calls can be chained, and buffer() exposes a Buffer2.
 */
package app.core;

import java.nio.channels.WritableByteChannel;
import okio.ByteString;

public interface ByteSink extends Source, WritableByteChannel {
    @Override
    void flush();

    Buffer2 buffer();

    ByteSink writeBytesRange(byte[] source, int offset, int byteCount);

    long transferFrom(Sink2 sink);

    ByteSink writeLong(long value);

    ByteSink writeInt(int value);

    ByteSink writeBytes(byte[] source);

    ByteSink writeByte(int value);

    ByteSink writeByteString(ByteString byteString);

    ByteSink writeLongLe(long value);

    ByteSink writeUtf8(String str);

    ByteSink writeShort(int value);
}
