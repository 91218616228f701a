// Stand-in for mobile-ffmpeg's FFmpeg: runs Debian's ffmpeg on the given arguments and waits for its exit code (255 when cancelled).
package com.arthenica.mobileffmpeg;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.util.concurrent.CountDownLatch;

public class FFmpeg {

    public static int execute(String[] arguments) {
        CountDownLatch done = new CountDownLatch(1);
        // Runs ffmpeg on a separate thread and waits for it, whereas mobile-ffmpeg runs ffmpeg in
        // the calling thread through its native library.
        FFmpegSession session = FFmpegKit.executeWithArgumentsAsync(arguments, ended -> done.countDown(), null, statistics -> {
            StatisticsCallback callback = Config.statisticsCallback;
            if (callback != null) {
                callback.apply(new Statistics(statistics));
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            FFmpegKit.cancel(session.getSessionId());
            Thread.currentThread().interrupt();
            return 255;
        }
        return session.getReturnCode().getValue();
    }

    public static String[] parseArguments(String command) {
        return FFmpegKitConfig.parseArguments(command);
    }
}
