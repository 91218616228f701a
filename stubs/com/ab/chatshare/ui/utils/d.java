// Stand-in for the app's hidden native helper: hands out no FFmpeg command text (its texts stay hidden) and its validity check always fails.
package com.ab.chatshare.ui.utils;

public final class d {

    /** The command text for a job key; none is given, so the job's ffmpeg run fails. */
    public static String fm(String key, String path) {
        return "";
    }

    /** The membership validity check; negative means invalid, and no stand-in passes it. */
    public static int ps(String userId, String userState) {
        return -1;
    }
}
