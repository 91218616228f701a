/*
 * Gathers unrelated helpers behind the LOCK singleton. The overridden log methods forward to
 * android.util.Log under one tag, the permission callbacks update MmkvStore flags, and
 * startForResult builds the selector intent. detect, isM4A and isAAC classify a file by its first
 * 12 bytes, which header reads again on every call. An unreadable or empty file yields an empty
 * array, so every signature test fails.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's log sink, the file selector launcher and audio container detection by file header. */
public final class Event2 implements Factory, ListCallback {
    private static final String TAG = "app";
    public static final Event2 LOCK = new Event2();
    public static Object instance;

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warn(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Notification permission result: all granted forgets an earlier don't-ask; a don't-ask denial is remembered. */
    @Override
    public void onEntriesReady(java.util.ArrayList permissions, boolean allGranted) {
        if (allGranted) {
            MmkvStore.remove("PERMISSION_NOTIFICATION_DO_NOT_ASK");
            MmkvStore.remove(NotificationPermission.permissions.toString());
        }
    }

    @Override
    public void onEntriesChanged(java.util.ArrayList permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            MmkvStore.init();
            MmkvStore.edit("PERMISSION_NOTIFICATION_DO_NOT_ASK").putBoolean("PERMISSION_NOTIFICATION_DO_NOT_ASK", true);
            MmkvStore.remove(NotificationPermission.permissions.toString());
        }
    }

    /** Opens the audio file selector; the picked paths come back under FILE_PATH. Bit 4 of defaults: single selection. */
    public static void startForResult(Activity activity, int requestCode, boolean multiple, int defaults) {
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        intent.putExtra("REQUEST_CODE", requestCode);
        // Multiple selection needs the caller's flag and a clear 4 bit in defaults: multiple true
        // with defaults 4 gives false, and with defaults 0 gives true.
        intent.putExtra("MULTIPLE", (defaults & 4) == 0 && multiple);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchSelector(Activity activity, int requestCode, boolean multiple, int defaults) {
        startForResult(activity, requestCode, multiple, defaults);
    }

    /** Container of an audio file, told from its first bytes. */
    public static final class Detection {
        public final String container;

        Detection(String container) {
            this.container = container;
        }

        public boolean isSupported() {
            return container != null;
        }
    }

    public static Detection detect(String path) {
        byte[] h = header(path);
        String type = null;
        // Either ID3 at the start or a 0xff first byte whose next byte matches under the 0xe6 mask
        // gives mp3; the length test guards the two-byte read.
        if (startsWith(h, 0, "ID3") || (h.length > 1 && (h[0] & 0xff) == 0xff && (h[1] & 0xe6) == 0xe2)) {
            type = "mp3";
        } else if (startsWith(h, 4, "ftyp")) {
            type = "m4a";
        } else if (isAdts(h)) {
            type = "aac";
        } else if (startsWith(h, 0, "RIFF") && startsWith(h, 8, "WAVE")) {
            // Reached only when RIFF sits at 0 and WAVE at 8, so other RIFF files stay unmatched.
            type = "wav";
        } else if (startsWith(h, 0, "fLaC")) {
            type = "flac";
        } else if (startsWith(h, 0, "OggS")) {
            type = "ogg";
        } else if (startsWith(h, 0, "#!AMR")) {
            type = "amr";
        }
        // type stays null when nothing matched, including an empty or unreadable file, and
        // isSupported then returns false.
        return new Detection(type);
    }

    public static boolean isM4A(String path) {
        return startsWith(header(path), 4, "ftyp");
    }

    public static boolean isAAC(String path) {
        return isAdts(header(path));
    }

    /** True when FFmpeg's report shows an AAC flavour the decoders here do not handle (HE-AAC, LATM). */
    public static boolean checkAACCodecSupport(Object ffmpegInfo) {
        if (ffmpegInfo == null) {
            return false;
        }
        String text = String.valueOf(ffmpegInfo);
        // Matching is plain substring search on the report's string form, so any text containing
        // aac_latm, for example, returns true.
        return text.contains("HE-AAC") || text.contains("aac (HE") || text.contains("aac_latm");
    }

    private static boolean isAdts(byte[] h) {
        return h.length > 1 && (h[0] & 0xff) == 0xff && (h[1] & 0xf6) == 0xf0;
    }

    private static boolean startsWith(byte[] h, int offset, String magic) {
        // A header too short for the tag fails instead of indexing past its end; WAVE at offset 8
        // needs all 12 bytes.
        if (h.length < offset + magic.length()) {
            return false;
        }
        for (int i = 0; i < magic.length(); i++) {
            // Each char is compared as its low byte, which is exact for the ASCII tags used here.
            if (h[offset + i] != (byte) magic.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] header(String path) {
        // Twelve bytes cover the furthest check, WAVE ending at byte 12.
        byte[] buffer = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            // One read may return fewer than 12 bytes, so the copy is trimmed to n; an n of -1 at
            // end of file gives an empty array.
            int n = in.read(buffer);
            return n <= 0 ? new byte[0] : java.util.Arrays.copyOf(buffer, n);
        } catch (IOException e) {
            // A missing or unreadable file is treated like an empty one, so detect reports no
            // container rather than throwing.
            return new byte[0];
        }
    }
}
