/*
 * Static logging front end: log passes to logChunked, which maps a level letter to an
 * android.util.Log priority and prints the message in slices. The BASIC instance carries the
 * transcoding method, which probes the source before handing off to FfmpegBridge.
 */
package app.core;

import android.util.Log;

/** Level-tagged logging ('V','D','I','W','E'), long messages split in chunks, a toast, and M4A to MP3 transcoding. */
public final class AppLogger {
    private static final String TAG = "app";
    private static final int CHUNK = 4000;
    public static final AppLogger BASIC = new AppLogger();

    private AppLogger() {
    }

    public static void log(String message) {
        log('I', message);
    }

    public static void log(char level, String message) {
        logChunked(level, null, message, false);
    }

    /** Logs in pieces of at most 4000 characters (logcat's line limit); tag null means the app tag. */
    public static void logChunked(char level, Object tag, String message, boolean unused) {
        String t = tag == null ? TAG : String.valueOf(tag);
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(message);
        // The start == 0 test lets an empty message print one empty line, and the break then ends
        // the loop. Example: a 9000-character text prints slices 0-4000, 4000-8000 and 8000-9000.
        for (int start = 0; start < text.length() || start == 0; start += CHUNK) {
            Log.println(priority(level), t, text.substring(start, Math.min(text.length(), start + CHUNK)));
            if (text.isEmpty()) {
                break;
            }
        }
    }

    public static void toast(String message) {
        ToastFeedback.showToast(message, false);
    }

    /** Transcodes the file at source to an MP3 at target with the source's sample rate and channels. */
    public boolean transcodeToMp3(String source, String target) {
        AudioFileInfo info = AudioProbe.probe(source);
        // Without probe info the target falls back to 44100 Hz stereo.
        int sampleRate = info == null ? 44100 : info.sampleRate;
        int channels = info == null ? 2 : info.channels;
        return FfmpegBridge.transcodeToTarget(source, target, sampleRate, channels, source, new DefaultCancelSignal(0));
    }

    private static int priority(char level) {
        switch (level) {
            case 'V':
                return Log.VERBOSE;
            case 'D':
                return Log.DEBUG;
            case 'W':
                return Log.WARN;
            case 'E':
                return Log.ERROR;
            // Any other letter, including 'I', maps to INFO.
            default:
                return Log.INFO;
        }
    }
}
