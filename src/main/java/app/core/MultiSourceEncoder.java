/*
 * invoke gets the output path as its argument and turns each source into a string. It then chooses
 * FfmpegTranscoder.transcode for one source or concatSegments for several. Both write PCM_S16LE at
 * the stored rate and channel count, using the shared timeout and cancel signal. The FFmpeg result
 * is returned as is.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes several sources, one after another, to 16-bit PCM into the path it is given (the FIFO of the MP3
 * pipeline); true on success. Two or more sources are concatenated with FFmpeg's concat demuxer, a single source
 * is transcoded directly.
 */
public final class MultiSourceEncoder implements Action2<Object, Object> {
    public final List<?> sourcePaths;
    public final int sampleRate;
    public final int channels;
    public final long timeoutMs;
    public final CancelSignal isCancelled;

    public MultiSourceEncoder(List<?> sourcePaths, int sampleRate, int channels, long timeoutMs, CancelSignal isCancelled) {
        this.sourcePaths = sourcePaths;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.timeoutMs = timeoutMs;
        this.isCancelled = isCancelled;
    }

    @Override
    public Object invoke(Object arg) {
        String pipePath = (String) arg;
        List<String> paths = new ArrayList<>();
        for (Object path : sourcePaths) {
            // String.valueOf turns a null element into the text "null", which is then passed on as
            // a path.
            paths.add(String.valueOf(path));
        }
        // An empty list returns false without starting FFmpeg.
        if (paths.isEmpty()) {
            return false;
        }
        if (paths.size() == 1) {
            FfmpegTranscodeSpec spec = new FfmpegTranscodeSpec(paths.get(0), pipePath, sampleRate, channels, 0,
                    AudioCodec.PCM_S16LE, null, null, null, null, (InputFormat) null);
            return FfmpegTranscoder.transcode(spec, timeoutMs, null, isCancelled);
        }
        return FfmpegTranscoder.concatSegments(paths, pipePath, sampleRate, channels, AudioCodec.PCM_S16LE, 0,
                timeoutMs, null, isCancelled);
    }
}
