/*
 * Forwards every FFmpegKit log line to AppLogger.logChunked at debug level under the tag ffmpeg.
 * kind is stored but apply never reads it, so all instances behave alike.
 */
package app.core;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/** FFmpeg output listener of kind 27, the only one used: writes each line ffmpeg prints to the debug log. */
public final class MultiCallback implements LogCallback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Log log) {
        AppLogger.logChunked('D', "ffmpeg", log.getMessage(), false);
    }
}
