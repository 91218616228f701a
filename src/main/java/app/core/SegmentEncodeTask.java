/*
 * A Runnable that hands one byte range, with its marker and flush flag, to
 * IncrementalMarkerProcessor.processSegment.
 */
package app.core;

/**
 * Encoding of one segment (bytes start..end of the recording) on the incremental encoder's
 * executor; flush ends the output after it. The encoder's pending count drops when it ends,
 * however it ends.
 */
public final class SegmentEncodeTask implements Runnable {
    public final IncrementalMarkerProcessor encoder;
    public final int segmentId;
    public final long startByte;
    public final long endByte;
    public final Marker5 marker;
    public final boolean flush;

    public SegmentEncodeTask(IncrementalMarkerProcessor encoder, int segmentId, long startByte, long endByte, Marker5 marker,
                             boolean flush) {
        this.encoder = encoder;
        this.segmentId = segmentId;
        this.startByte = startByte;
        this.endByte = endByte;
        this.marker = marker;
        this.flush = flush;
    }

    @Override
    public void run() {
        try {
            encoder.processSegment(segmentId, startByte, endByte, marker, flush);
        } finally {
            // Placed in finally so an exception from processSegment still lowers pendingTasks.
            // Without it, the count would stay above the number of tasks still queued or running.
            encoder.pendingTasks.decrementAndGet();
        }
    }
}
