// Stand-in for FFmpegKit's LogCallback: told of each line ffmpeg writes, except the progress lines.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
