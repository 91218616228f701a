/*
 * Static helpers where most names are thin forwards to one base method each. Logging goes to
 * android.util.Log under one tag, strings come from the context AppContextHolder2 returns, file
 * queries wrap java.io.File, and a few formulas compute float results. Changing a base method such
 * as exists, fileLength, parentOf, delete or getString changes every name that forwards to it.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.util.List;

/** Logging, message building, string resource, file and small arithmetic helpers. */
public final class ErrorLog {
    private static final String TAG = "app";

    private ErrorLog() {
    }

    public static void log(String prefix, Object value) {
        // Info level; value is turned into text by concatenation, so null prints as 'null'.
        Log.i(TAG, prefix + value);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        // The throwable is passed along so its stack trace is logged too.
        Log.e(TAG, message, error);
    }

    public static void logConcat(String prefix, Object value) {
        Log.i(TAG, prefix + value);
    }

    public static void error(String prefix, Object value) {
        Log.e(TAG, prefix + value);
    }

    public static void logError(String prefix, Object value) {
        Log.e(TAG, prefix + value);
    }

    public static void logWarning(String a, Object b, String c, Object d) {
        // Warning level; the four parts are joined with nothing between them.
        Log.w(TAG, a + b + c + d);
    }

    public static void logMissing(String key) {
        Log.w(TAG, "missing: " + key);
    }

    public static void record(String path) {
        Log.i(TAG, "intermediate file: " + path);
    }

    public static String getString(int resId) {
        // Looks the id up through the context AppContextHolder2 returns; an unknown id throws from
        // the resources.
        return AppContextHolder2.getContext().getString(resId);
    }

    public static String getString(int resId, String expression) {
        String value = getString(resId);
        // Throws a NullPointerException naming expression if the string is null, giving Kotlin
        // callers the non-null result they expect.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String resolveString(int resId, String expression) {
        return getString(resId, expression);
    }

    public static void showString(int resId, String expression) {
        // Resolves and shows in one step, so the same non-null check runs before the toast.
        ToastFeedback.showToast(getString(resId, expression), false);
    }

    public static void showToast(int resId, String expression) {
        showString(resId, expression);
    }

    public static String string(int resId, String expression) {
        return getString(resId, expression);
    }

    public static void toast(int resId, String expression) {
        showString(resId, expression);
    }

    public static void log(String a, Object b, String c, Object d) {
        Log.i(TAG, a + b + c + d);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String surround(String a, String b, String c) {
        return a + b + c;
    }

    public static String formatTag(String a, String b, String c) {
        return a + b + c;
    }

    public static String buildQrContent(String prefix, String content) {
        return prefix + content;
    }

    /** prefix + a + separator + b. */
    public static String concat4(String prefix, int a, int b, String separator) {
        // For example, ('size ', 3, 4, 'x') gives 'size 3x4'.
        return prefix + a + separator + b;
    }

    /** prefix + a + separator + b + suffix, left open for more appends. */
    public static StringBuilder buildMessage(int a, String prefix, int b, String separator, String suffix) {
        // For example, (3, 'r=', 4, '/', ')') builds 'r=3/4)' and returns the builder for further
        // appends.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a).append(separator).append(b).append(suffix);
        return sb;
    }

    public static StringBuilder appendMessage(int a, String prefix, int b, String separator, String suffix) {
        return buildMessage(a, prefix, b, separator, suffix);
    }

    public static StringBuilder appendPair(StringBuilder sb, int a, String separator, int b, String suffix) {
        // Appends to the caller's builder in place and returns that same builder for chaining.
        return sb.append(a).append(separator).append(b).append(suffix);
    }

    public static StringBuilder appendRate(StringBuilder sb, int a, String separator, int b, String suffix) {
        return appendPair(sb, a, separator, b, suffix);
    }

    public static String appendWithSuffix(StringBuilder sb, int value, String suffix) {
        // Ends a chain: appends value and suffix, then returns the whole text.
        return sb.append(value).append(suffix).toString();
    }

    public static boolean exists(String path) {
        // True for files and directories alike; a path that cannot be checked counts as absent.
        // The path-check names below all forward here, so each one answers only whether the path
        // exists.
        return new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean validate(String path) {
        return exists(path);
    }

    public static boolean isBlank(String path) {
        return exists(path);
    }

    public static boolean isAudio(String path) {
        return exists(path);
    }

    public static boolean isSupported(String path) {
        return exists(path);
    }

    public static boolean isSupportedAudio(String path) {
        return exists(path);
    }

    public static boolean isValidAudio(String path) {
        return exists(path);
    }

    public static boolean isValidPath(String path) {
        return exists(path);
    }

    public static boolean shouldLog(String path) {
        return exists(path);
    }

    public static long fileLength(String path) {
        // Gives 0 when the file does not exist, so callers cannot tell a missing file from an
        // empty one.
        return new File(path).length();
    }

    public static long length(String path) {
        return fileLength(path);
    }

    public static long fileSize(String path) {
        return fileLength(path);
    }

    public static long getFileSize(String path) {
        return fileLength(path);
    }

    public static long sizeOf(String path) {
        return fileLength(path);
    }

    public static File parentOf(String path) {
        // Gives null when the path has no parent part, for example a bare name such as 'a.mp3'.
        return new File(path).getParentFile();
    }

    public static File parentFile(String path) {
        return parentOf(path);
    }

    public static File toFileOrNull(String path) {
        return parentOf(path);
    }

    public static File parentDir(String path) {
        return parentOf(path);
    }

    public static File fileParent(String path) {
        return parentOf(path);
    }

    /** True for an existing, non-empty file. */
    public static boolean isValid(String path) {
        // A missing file also has length 0, so it fails the same way an empty one does.
        return fileLength(path) > 0;
    }

    /** Copies the file to a free cache path and returns it ("" when the source is missing). */
    public static String copyFile(String path) {
        return com.ab.main.ui.utils.CacheFileUtil.INSTANCE.copyEnableCachePath(path);
    }

    /** Duration in milliseconds, 0 when the file cannot be read. */
    public static long getDuration(String path) {
        AudioFileInfo info = AudioProbe.probe(path);
        // For example, 12.3456 seconds gives 12345 ms, because the cast truncates the fraction.
        return info == null ? 0L : (long) (info.durationSeconds * 1000d);
    }

    public static boolean delete(String path) {
        // Returns false when nothing was deleted, for example for a missing file or a non-empty
        // directory.
        return new File(path).delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean deleteTemp(String path) {
        return delete(path);
    }

    public static boolean deleteTempFile(String path) {
        return delete(path);
    }

    public static String join(String dir, String name) {
        // Joined with the platform separator, so 'a' and 'b.mp3' give 'a/b.mp3'.
        return new File(dir, name).getPath();
    }

    public static String joinPath(String dir, String name) {
        return join(dir, name);
    }

    /** The element fromEnd places before the end (1 is the last). */
    public static Object get(int fromEnd, List list) {
        // For example, fromEnd 2 on [a, b, c] gives b; fromEnd 0, or anything above the size,
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    /** (a - b) * c + d. */
    public static float blend(float a, float b, float c, float d) {
        // For example, (5, 3, 2, 1) gives (5-3)*2+1 = 5.
        return (a - b) * c + d;
    }

    public static float lerp(float a, float b, float c, float d) {
        return blend(a, b, c, d);
    }

    /** (c - a * b) / d. */
    public static float safeDivide(float a, float b, float c, float d) {
        // For example, (2, 3, 10, 2) gives (10-2*3)/2 = 2.
        return (c - a * b) / d;
    }

    public static float computeRadius(float a, float b, float c, float d) {
        return safeDivide(a, b, c, d);
    }

    /** Text compaction sub-modes are numbered from 1; the decoder's switch counts from 0. */
    public static int currentMode(int subMode) {
        // For example, sub-mode 1 selects case 0.
        return subMode - 1;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so hash 0, multiplier 31 and true
        // give 1231*31 = 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
