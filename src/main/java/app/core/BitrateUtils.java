/*
 * Derives an output sample rate and an estimated source bitrate, and returns null when the inputs
 * give no estimate.
 */
package app.core;

/** Output rate and source bitrate of a conversion, as the native path of AudioConverter works them out. */
public final class BitrateUtils {
    private BitrateUtils() {
    }

    /** The output sample rate for a source rate: never below 24000 Hz (16000 becomes 24000, 44100 stays). */
    public static int toKbps(int sampleRate) {
        int rate = sampleRate < 1 ? 1 : sampleRate;
        // Any rate below 24000 comes out as 24000, so 0 and 16000 both give 24000 and 48000 stays
        // 48000.
        return rate < 24000 ? 24000 : rate;
    }

    /** Source kbps from size and duration (bytes * 8 / seconds / 1000), capped by the duration in ms; null when unknown. */
    public static Integer estimate(long length, double durationSec, long durationUs) {
        if (durationSec <= 0.0 || length <= 0) {
            return null;
        }
        // For example, 2,000,000 bytes over 10 seconds gives 16,000,000 / 10 / 1000 = 1600.
        int estimated = (int) (((length * 8.0) / durationSec) / 1000.0);
        // Microseconds become whole milliseconds; a zero or negative durationUs gives no cap.
        Integer durationMs = (durationUs > 0) ? Integer.valueOf((int) (durationUs / 1000.0)) : null;
        if (durationMs != null && durationMs.intValue() > 0) {
            // With durationUs 10,000,000 the cap is 10000, so an estimate of 1600 stands.
            return Integer.valueOf(Math.min(estimated, durationMs.intValue()));
        }
        // Without a cap, an estimate truncated to 0 (for example from a tiny file) is returned as
        // null, not as 0.
        return estimated > 0 ? Integer.valueOf(estimated) : null;
    }
}
