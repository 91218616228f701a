/*
 * A mutable per-stream record that ties a source and a sink to a 64-byte scratch buffer. It
 * carries end, close and finish flags and a running byte count.
 */
package app.core;

public final class StreamState {

    public final StreamSource source;
    public final StreamSink sink;
    public final ScratchBuffer buffer;
    public boolean eof;
    public boolean closed;
    public boolean finished;
    public long byteCount;

    public StreamState(StreamSource source, StreamSink sink) {
        this.source = source;
        this.sink = sink;
        this.buffer = new ScratchBuffer(new byte[64], 64);
    }
}
