/*
 * Reads through to the wrapped source and remembers the most recent exception read threw, then
 * rethrows it unchanged.
 */
package app.core;

public final class ErrorTrackingSource extends ForwardingSource {
    public Exception lastException;

    @Override
    public final long read(Buffer2 sink, long j) {
        try {
            return super.read(sink, j);
        } catch (Exception e) {
            this.lastException = e;
            throw e;
        }
    }

    public ErrorTrackingSource(Sink2 sink2) {
        super(sink2);
    }
}
