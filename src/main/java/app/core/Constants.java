/*
 * Stores string settings and checks whether FFmpeg can run on this device.
 */
package app.core;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

/** Stored string settings, and whether the FFmpeg engine can run here. */
public final class Constants {
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    public static void putString2(String key, String value) {
        MmkvStore.putString2(key, value);
    }

    /** Runs "ffmpeg -version"; true when it succeeds. */
    public boolean probeFfmpeg() {
        try {
            // FFmpegKit.execute runs synchronously and blocks until ffmpeg exits.
            FFmpegSession session = FFmpegKit.execute("-version");
            return ReturnCode.isSuccess(session.getReturnCode());
        } catch (RuntimeException | LinkageError e) {
            return false;
        }
    }
}
