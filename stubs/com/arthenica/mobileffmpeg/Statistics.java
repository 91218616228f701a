// Stand-in for mobile-ffmpeg's Statistics: one progress line of ffmpeg, as FFmpegKit's Statistics reads it.
package com.arthenica.mobileffmpeg;

public class Statistics extends com.arthenica.ffmpegkit.Statistics {

    Statistics(com.arthenica.ffmpegkit.Statistics statistics) {
        // Here it extends FFmpegKit's class; mobile-ffmpeg's Statistics is its own class that also
        // reports frame number, fps and quality.
        super(statistics.getTime(), statistics.getSize(), statistics.getBitrate(), statistics.getSpeed());
    }
}
