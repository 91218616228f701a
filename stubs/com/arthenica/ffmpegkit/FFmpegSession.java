// Stand-in for FFmpegKit's FFmpegSession: one run of Debian's ffmpeg, with its logs, progress statistics and exit code.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Pattern PROGRESS = Pattern.compile(
            "size=\\s*(\\d+)(?:kB|KiB)\\s+time=(\\d+):(\\d+):([\\d.]+)\\s+bitrate=\\s*([\\d.]+|N/A)\\S*\\s+speed=\\s*([\\d.]+|N/A)");

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final StringBuilder logs = new StringBuilder();
    private volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
        FFmpegKitConfig.SESSIONS.put(sessionId, this);
    }

    public long getSessionId() {
        return sessionId;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getAllLogsAsString() {
        synchronized (logs) {
            return logs.toString();
        }
    }

    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        // Runs an external ffmpeg process with -nostdin ahead of the given arguments, whereas
        // FFmpegKit runs ffmpeg in-process through its native library.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        int code;
        try {
            Process started;
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(255);
                    return;
                }
                started = process = new ProcessBuilder(command).redirectErrorStream(true).start();
            }
            started.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            for (int ch = reader.read(); ch != -1; ch = reader.read()) {
                if (ch != '\r' && ch != '\n') {
                    line.append((char) ch);
                } else if (line.length() > 0) {
                    onLine(line.toString(), logCallback, statisticsCallback);
                    line.setLength(0);
                }
            }
            if (line.length() > 0) {
                onLine(line.toString(), logCallback, statisticsCallback);
            }
            code = started.waitFor();
        } catch (IOException | InterruptedException e) {
            onLine(e.toString(), logCallback, null);
            code = 1;
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? 255 : code);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    private void onLine(String text, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        Matcher progress = PROGRESS.matcher(text);
        if (progress.find()) {
            if (statisticsCallback != null) {
                long size = Long.parseLong(progress.group(1)) * 1024;
                double time = (Long.parseLong(progress.group(2)) * 3600 + Long.parseLong(progress.group(3)) * 60
                        + Double.parseDouble(progress.group(4))) * 1000;
                statisticsCallback.apply(new Statistics(time, size, number(progress.group(5)), number(progress.group(6))));
            }
            return;
        }
        synchronized (logs) {
            logs.append(text).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(text));
        }
    }

    private static double number(String text) {
        return "N/A".equals(text) ? 0 : Double.parseDouble(text);
    }
}
