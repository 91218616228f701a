// Stand-in for FFmpegKit's StatisticsCallback: told of each progress line ffmpeg writes.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
