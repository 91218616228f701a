// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback: told once an asynchronous session has ended.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
