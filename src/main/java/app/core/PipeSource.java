/*
 * Reads bytes that arrive in sinkBuffer for one stream of a Pipe, blocking until there is data,
 * the end of the stream, an error, or a close. State is read and changed under the pipe's monitor.
 * Each read runs inside the pipe timeout, and once half the window is unacknowledged it returns
 * flow-control credit through connection.windowUpdate. close discards unread bytes, wakes waiting
 * threads, and finishes the stream.
 */
package app.core;

import java.io.IOException;

/** A source that reads the bytes written by the peer. */
public final class PipeSource implements Sink2 {

    public final Buffer2 pipeBuffer = new Buffer2();
    public final Buffer2 sinkBuffer = new Buffer2();
    public final long limit;

    public boolean closed;
    public final Pipe pipe;
    public boolean sourceFinished;

    public PipeSource(Pipe pipe, long limit, boolean sourceFinished) {
        this.pipe = pipe;
        this.limit = limit;
        this.sourceFinished = sourceFinished;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A negative count is rejected before any locking.
        if (byteCount < 0L) {
            throw new IllegalArgumentException(MarkerText.buildMessage(byteCount, "byteCount < 0: ").toString());
        }

        long result;
        IOException errorToThrow = null;
        while (true) {
            boolean retry = false;
            synchronized (pipe) {
                pipe.timeout.enter();
                try {
                    int errorCode;
                    synchronized (pipe) {
                        errorCode = pipe.errorCode;
                    }
                    // The stream error is remembered but thrown only when no buffered data is
                    // left, so bytes that arrived before the error are still delivered.
                    if (errorCode != 0 && !sourceFinished) {
                        errorToThrow = pipe.error;
                        if (errorToThrow == null) {
                            synchronized (pipe) {
                                errorCode = pipe.errorCode;
                            }
                            MarkerText.validateErrorCode(errorCode);
                            errorToThrow = new ErrorCodeException(errorCode);
                        }
                    } else {
                        errorToThrow = null;
                    }

                    if (!closed) {
                        if (sinkBuffer.size > 0L) {
                            // Copies at most byteCount bytes, fewer if the buffer holds less.
                            long bytesRead = sinkBuffer.read(sink, Math.min(byteCount, sinkBuffer.size));
                            long newTotal = pipe.totalRead + bytesRead;
                            pipe.totalRead = newTotal;
                            long unacknowledged = newTotal - pipe.lastWindowUpdate;
                            // Example: with a window size of 65536, an update is sent once 32768
                            // read bytes are unacknowledged, and lastWindowUpdate moves up to
                            // totalRead.
                            if (errorToThrow == null && unacknowledged >= pipe.connection.settings.windowSize() / 2) {
                                pipe.connection.windowUpdate(pipe.id, unacknowledged);
                                pipe.lastWindowUpdate = pipe.totalRead;
                            }
                            result = bytesRead;
                        } else {
                            if (!sourceFinished && errorToThrow == null) {
                                // Blocks until the pipe signals, then loops to check the buffer,
                                // errors and close again.
                                pipe.waitForData();
                                retry = true;
                            }
                            // -1 means the end of the stream, or an error to throw once the loop
                            // ends.
                            result = -1L;
                        }
                    } else {
                        throw sneakyThrow(new IOException("stream closed"));
                    }
                } finally {
                    // Leaves the timeout on every path, including the thrown ones.
                    pipe.timeout.exit();
                }
            }
            if (retry) continue;
            break;
        }
        if (result != -1L) {
            return result;
        }
        // The error surfaces only when this call returned no data.
        if (errorToThrow != null) {
            throw sneakyThrow(errorToThrow);
        }
        return -1L;
    }

    @Override
    public Timeout timeout() {
        return pipe.timeout;
    }

    @Override
    public void close() {
        long bufferBytesToDiscard;
        synchronized (pipe) {
            closed = true;
            // Unread bytes are counted before clearing so the count can be passed to
            // connection.discardBuffered.
            bufferBytesToDiscard = sinkBuffer.size;
            sinkBuffer.clear();
            ((Object) pipe).notifyAll();
        }
        if (bufferBytesToDiscard > 0L) {
            byte[] emptyBytes = ByteArrays.EMPTY;
            pipe.connection.discardBuffered(bufferBytesToDiscard);
        }
        // Runs after the pipe lock is released.
        pipe.finishStream();
    }

    // The overridden read declares no checked exceptions, so IOExceptions are thrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
