/*
 * Runnable that passes its stored index, byte range, marker and flag to processor.processSegment.
 * The flag is passed separately from marker.saveAnyway.
 */
package app.core;

/**
 * Processing of one finished voice message (bytes start..end of the recording) on the incremental processor's
 * executor; the processor's pending count drops when it ends, however it ends.
 */
public final class MarkerTask implements Runnable {
    public final IncrementalMarkerProcessor processor;
    public final int index;
    public final long start;
    public final long end;
    public final Marker5 marker;
    public final boolean saveAnyway;

    public MarkerTask(IncrementalMarkerProcessor processor, int index, long start, long end, Marker5 marker,
                      boolean saveAnyway) {
        this.processor = processor;
        this.index = index;
        this.start = start;
        this.end = end;
        this.marker = marker;
        this.saveAnyway = saveAnyway;
    }

    @Override
    public void run() {
        try {
            processor.processSegment(index, start, end, marker, saveAnyway);
        } finally {
            // Placed in finally so the count falls even when processSegment throws. The exception
            // still reaches the executor after the decrement.
            processor.pendingTasks.decrementAndGet();
        }
    }
}
