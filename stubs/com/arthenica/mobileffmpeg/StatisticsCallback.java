// Stand-in for mobile-ffmpeg's StatisticsCallback: told of each progress line ffmpeg writes.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
