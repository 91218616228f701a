// Stand-in for FFmpegKit's FFmpegKitConfig: the session history and the command-line splitter.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKitConfig {
    /**
     * Sessions stay here until clearSessions, while FFmpegKit's own session history drops the
     * oldest ones beyond its history size.
     */
    static final Map<Long, FFmpegSession> SESSIONS = new ConcurrentHashMap<>();

    public static void clearSessions() {
        SESSIONS.clear();
    }

    /** Splits a command at spaces; single or double quotes group text into one argument and are dropped. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char ch : command.toCharArray()) {
            if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                } else {
                    current.append(ch);
                }
            } else if (ch == '"' || ch == '\'') {
                quote = ch;
                inArgument = true;
            } else if (ch == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(ch);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
