/*
 * Tears down a MediaMuxer in two independent steps, so a failing stop still lets release run. Each
 * failure is logged through Logger3 and folded into one result.
 */
package app.core;

import android.media.MediaMuxer;

public final class MuxerUtils {
    private MuxerUtils() {
    }

    /** Stops the muxer if it was started, then releases it; false when either step throws. */
    public static boolean releaseMuxer(MediaMuxer muxer, boolean started) {
        if (muxer == null) {
            // A null muxer has nothing to release and counts as success.
            return true;
        }
        boolean ok = true;
        try {
            // MediaMuxer.stop throws IllegalStateException on a muxer that was never started, so
            // stop is called only when started is true.
            if (started) {
                muxer.stop();
            }
        } catch (Exception e) {
            Logger3.log("MuxerUtils: muxer stop failed error=" + e.getMessage());
            ok = false;
        }
        try {
            muxer.release();
        } catch (Exception e) {
            Logger3.log("MuxerUtils: muxer release failed error=" + e.getMessage());
            ok = false;
        }
        return ok;
    }
}
