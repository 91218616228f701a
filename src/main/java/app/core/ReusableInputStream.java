/*
 * InputStream wrapper that passes each overridden call to the wrapped stream. A read or skip that
 * fails stores its IOException in lastError before rethrowing it. wrapped is not set by the
 * constructor and must be assigned before any call.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ReusableInputStream extends InputStream {
    /**
     * Static deque shared by all instances, created empty; nothing in this class adds to it or
     * removes from it.
     */
    public static final ArrayDeque pool;
    /**
     * Holds the last IOException from read or skip. Failures from available, close, mark and reset
     * are not recorded, and nothing here clears the field.
     */
    public IOException lastError;
    public InputStream wrapped;

    static {
        char[] chars = ObjectUtil.CHAR_TABLE;
        pool = new ArrayDeque<>(0);
    }

    public ReusableInputStream() {
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        // reset is synchronized, while the other forwarding methods are not.
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        try {
            return this.wrapped.skip(count);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }
}
