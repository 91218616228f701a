// Stand-in for FFmpegKit's Statistics: one progress line of ffmpeg (time in ms, size in bytes, bitrate in kbit/s, speed).
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;
    private final long size;
    private final double bitrate;
    private final double speed;

    /**
     * Holds only four figures; FFmpegKit's Statistics also reports the session id, video frame
     * number, fps and quality.
     */
    public Statistics(double time, long size, double bitrate, double speed) {
        this.time = time;
        this.size = size;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    public double getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getSpeed() {
        return speed;
    }
}
