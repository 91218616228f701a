/*
 * Watches one socket: when the timeout fires, it closes the socket, which aborts any blocked read
 * or write on it. Timeouts are reported as SocketTimeoutException carrying the original cause, if
 * there is one.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Closes the socket when the timeout fires and reports timeouts as
 * {@link SocketTimeoutException}.
 */
public final class TimeoutSink extends WatchdogTimeout {
    public final Socket socket;

    public TimeoutSink(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // The message is always "timeout", and the cause is attached only when it is non-null.
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socketToClose = this.socket;
        try {
            // Closing makes threads blocked on this socket fail at once instead of waiting.
            socketToClose.close();
        } catch (Exception e) {
            SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socketToClose, e);
        } catch (AssertionError e) {
            // An AssertionError is rethrown unless SocketErrors.isIgnorable accepts it; an
            // accepted one is logged like a close failure.
            if (! SocketErrors.isIgnorable(e)) {
                throw e;
            }
            SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socketToClose, e);
        }
    }

}
