// Stand-in for mobile-ffmpeg's Level: ffmpeg log levels.
package com.arthenica.mobileffmpeg;

public enum Level {
    /**
     * Lists only AV_LOG_QUIET, while mobile-ffmpeg's Level names every ffmpeg log level.
     */
    AV_LOG_QUIET
}
