/*
 * An action that streams a media source through MediaPcmDecoder into the OutputStream passed to
 * invoke. It wraps the source in a ProgressTracker over a byte range, and returns whether the
 * decoder produced a non-null result.
 */
package app.core;

import java.io.OutputStream;

public final class PipeWriteTask implements Action2 {

    public final Action2 source;
    public final TargetFormat sink;
    public final CancelSignal transform;
    public final int mode;

    public final int minBytes;
    public final int totalBytes;

    public final String name;

    public PipeWriteTask(String name, TargetFormat sink, CancelSignal transform, Action2 source, int totalBytes, int mode) {
        this.mode = mode;
        this.name = name;
        this.sink = sink;
        this.transform = transform;
        this.source = source;
        this.minBytes = 8;
        this.totalBytes = totalBytes;
    }

    @Override
    public final Object invoke(Object o) {
        OutputStream output = (OutputStream) o;

        ProgressTracker tracker = null;
        // A tracker is built only when a source exists and the range is non-empty. With minBytes
        // fixed at 8, totalBytes 8 passes null, while 9 wraps the source.
        if (source != null) {
            // 仅在区间有效时包装数据源
            if (minBytes < totalBytes) {
                tracker = new ProgressTracker(source, minBytes, totalBytes, 0);
            } else {
                tracker = null;
            }
        }
        Object ret2 = MediaPcmDecoder.streamDecodeToPcm(tracker, sink, transform, output, name);
        // The decoder's object result is reduced to a Boolean, true when it is non-null.
        return ret2 == null ? false : true;

    }
}
