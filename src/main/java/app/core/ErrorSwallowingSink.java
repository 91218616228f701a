/*
 * Sink wrapper that catches IOExceptions from close, flush and write. Instead of letting them
 * propagate, it sets the failed flag and hands each one to errorHandler. Once failed is set, later
 * writes discard their bytes, so callers can keep writing without errors while nothing more goes
 * to the delegate.
 */
package app.core;

import java.io.IOException;

public final class ErrorSwallowingSink extends WrappingSink {
    public final SinkErrorHandler errorHandler;
    public boolean failed;

    public ErrorSwallowingSink(Sink delegate, SinkErrorHandler errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.onError(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.onError(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.failed) {
            // Skipping still consumes byteCount bytes, so the source buffer advances as if the
            // write had happened.
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.onError(e);
        }
    }
}
