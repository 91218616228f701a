// Stand-in for mobile-ffmpeg's Config: holds the statistics callback; the log level is accepted and ffmpeg's log kept to itself.
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile StatisticsCallback statisticsCallback;

    /**
     * Ignores the level, unlike mobile-ffmpeg, which sets ffmpeg's native log level with it.
     */
    public static void setLogLevel(Level level) {
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
