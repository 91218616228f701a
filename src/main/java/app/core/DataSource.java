/*
 * Every method has a default, so an implementer overrides only what it supports. open and read
 * fail with an IOException naming the class, close does nothing, and position returns 0.
 */
package app.core;

import java.io.IOException;

/** A readable media source: opened on a spec, read in chunks, closed; position maps a time to a byte offset. */
public interface DataSource {
    default long open(Object spec) throws IOException {
        throw new IOException("not an openable source: " + getClass().getName());
    }

    default int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("not an openable source: " + getClass().getName());
    }

    default void close() throws IOException {
    }

    default long position(long timeUs) {
        return 0L;
    }
}
