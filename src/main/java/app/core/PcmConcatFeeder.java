/*
 * Feeds several audio files into one output stream one after another. It checks for cancellation
 * before each source and leaves the decoding to MediaPcmDecoder.
 */
package app.core;

import java.io.OutputStream;
import java.util.List;

/**
 * CancelSignal of a merge pipe: decodes each source in turn to the target PCM format and writes it to the pipe, so the
 * encoder gets one continuous stream. Decoding reports into 0..82 of the merge progress, each source its share
 * of the total duration. Answers false when cancelled or when a source fails to decode.
 */
public final class PcmConcatFeeder implements Action2<OutputStream, Boolean> {
    public final List<String> paths;
    public final TargetFormat format;
    public final List<Double> durations;
    public final double totalDuration;
    public final Action2 progress;
    public final CancelSignal isCancelled;

    public PcmConcatFeeder(List<String> paths, TargetFormat format, List<Double> durations, double totalDuration,
            Action2 progress, CancelSignal isCancelled) {
        this.paths = paths;
        this.format = format;
        this.durations = durations;
        this.totalDuration = totalDuration;
        this.progress = progress;
        this.isCancelled = isCancelled;
    }

    @Override
    public Boolean invoke(OutputStream pipeOut) {
        double done = 0.0;
        for (int i = 0; i < paths.size(); i++) {
            if ((Boolean) isCancelled.invoke()) {
                return false;
            }
            // A source with no listed duration counts as 0 and so gets an empty progress range.
            double duration = i < durations.size() ? durations.get(i) : 0.0;
            // Example: durations 30 and 10 with a total of 40 give the ranges 0..61 and then
            // 61..82, because 82*30/40 is truncated to 61.
            int start = (int) (82 * done / totalDuration);
            done += duration;
            // Capped at 82 so the decoding share is never exceeded, and Math.max below keeps the
            // end from falling below the start.
            int end = (int) Math.min(82, 82 * done / totalDuration);
            ProgressTracker tracker = progress != null ? new ProgressTracker(progress, start, Math.max(start, end), 0) : null;
            // A null result means the source failed, so the loop stops and no later sources are
            // written.
            if (MediaPcmDecoder.streamDecodeToPcm(tracker, format, isCancelled, pipeOut, paths.get(i)) == null) {
                Logger3.warn("PcmConcatFeeder: decode failed path=" + paths.get(i));
                return false;
            }
        }
        return true;
    }
}
