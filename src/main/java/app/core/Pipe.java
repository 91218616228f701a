/*
 * Per-stream read state shared between the reading thread and whoever delivers data: the reader
 * blocks in waitForData, and finishStream wakes every waiter. Both methods synchronize on the Pipe
 * instance, so wait and notifyAll use the same monitor.
 */
package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.AsyncTimeout;

/**
 * One stream of a multiplexed connection as its reading side sees it: the read timeout, the
 * error that ended it (errorCode, error), the bytes read and acknowledged so far, and the
 * connection that receives window updates.
 */
public class Pipe {
    public final int id;
    public final Connection connection;
    public final AsyncTimeout timeout = new AsyncTimeout();
    public int errorCode;
    public IOException error;
    public long totalRead;
    public long lastWindowUpdate;

    public Pipe(int id, Connection connection) {
        this.id = id;
        this.connection = connection;
    }

    /** Waits (holding this stream's lock) until data or an error arrives. */
    public synchronized void waitForData() throws InterruptedIOException {
        try {
            // wait releases the lock while parked and can also return spuriously, so callers
            // re-check their condition after it returns.
            wait();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible to callers that catch
            // the InterruptedIOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    /** The reader closed: the stream's bytes are no longer wanted. */
    public synchronized void finishStream() {
        notifyAll();
    }

    /** The connection side of a stream: flow-control settings and window updates. */
    public static class Connection {
        public final Settings settings = new Settings();

        public void windowUpdate(int streamId, long bytes) {
        }

        public void discardBuffered(long bytes) {
        }
    }

    public static class Settings {
        public int windowSize() {
            return 65535;
        }
    }
}
