// Stand-in for FFmpegKit's FFmpegKit: runs Debian's ffmpeg on the given command, in the caller's thread or on a new one.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command));
        session.run(null, null);
        return session;
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments);
        // Each async session gets its own new daemon thread here, while FFmpegKit itself queues
        // async sessions on a shared thread pool.
        Thread thread = new Thread(() -> {
            session.run(logCallback, statisticsCallback);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-session-" + session.getSessionId());
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    public static void cancel(long sessionId) {
        FFmpegSession session = FFmpegKitConfig.SESSIONS.get(sessionId);
        if (session != null) {
            session.cancel();
        }
    }
}
