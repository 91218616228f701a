/*
 * Static helpers built on the Context held by AppContextHolder3: resource strings with Kotlin null
 * checks, toasts through ToastFeedback, media scanning, logging under one tag, string and
 * StringBuilder concatenation, paging parameters, enum-index checks and hash mixing. Many methods
 * are aliases that delegate to a single base method, so changing a base method changes every
 * alias. Any helper that needs a Context throws while the holder is unset.
 */
package app.core;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.util.List;
import java.util.Map;

/** String, path, log, toast and hash helpers shared by the app's screens and tasks. */
public final class PathUtils {
    /**
     * Every log helper writes under this one tag; only the level (i, w or e) tells them apart.
     */
    private static final String TAG = "app";

    private PathUtils() {
    }

    /**
     * The Context is read on each call rather than cached, so helpers work as soon as the holder
     * is set and throw IllegalStateException before that.
     */
    private static Context context() {
        Context context = AppContextHolder3.context;
        if (context == null) {
            throw new IllegalStateException("AppContextHolder 未初始化，请在 Application.onCreate 调用 init");
        }
        return context;
    }

    /**
     * Joins the parts with StringBuilder.append, so null parts appear as "null" and an empty call
     * yields an empty string.
     */
    private static String text(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * A missing resource throws from getString first; after that, Kotlin's check throws with
     * expression in its message if the value is null.
     */
    public static String getString(int resId, String expression) {
        String value = context().getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    /**
     * This method and the aliases down to checkNotNull(int, String) return getString's result
     * unchanged.
     */
    public static String getStringRes(int resId, String expression) {
        return getString(resId, expression);
    }

    public static String getCheckedString(int resId, String expression) {
        return getString(resId, expression);
    }

    public static String stringOf(int resId, String expression) {
        return getString(resId, expression);
    }

    public static String resolveString(int resId, String expression) {
        return getString(resId, expression);
    }

    public static String checkNotNull(int resId, String expression) {
        return getString(resId, expression);
    }

    /**
     * Shows a short toast (false) of the resolved string; the three methods below are aliases.
     */
    public static void showToast(int resId, String expression) {
        ToastFeedback.showToast(getString(resId, expression), false);
    }

    public static void showToastRes(int resId, String expression) {
        showToast(resId, expression);
    }

    public static void showStringRes(int resId, String expression) {
        showToast(resId, expression);
    }

    public static void showMessage(int resId, String expression) {
        showToast(resId, expression);
    }

    public static void showError(String message) {
        ToastFeedback.showToast(message, false);
    }

    /**
     * Asks the media scanner to index one file, with no MIME type and no completion callback.
     */
    public static void scanMediaFile(String path) {
        MediaScannerConnection.scanFile(context(), new String[]{path}, null, null);
    }

    /**
     * Uses the default locale, so number formatting follows the device settings.
     */
    public static String formatText(String format, Object arg) {
        return String.format(format, arg);
    }

    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Info level; logMessage, info, logWithStatus, logWithCount, logAppended and appendAndLog
     * behave the same.
     */
    public static void log(Object... parts) {
        Log.i(TAG, text(parts));
    }

    /**
     * Warn level; logWarning, warn and logValue behave the same.
     */
    public static void logJoined(Object... parts) {
        Log.w(TAG, text(parts));
    }

    public static void logWarning(Object... parts) {
        Log.w(TAG, text(parts));
    }

    public static void warn(Object... parts) {
        Log.w(TAG, text(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, text(parts));
    }

    public static void logMessage(Object... parts) {
        Log.i(TAG, text(parts));
    }

    public static void logValue(Object... parts) {
        Log.w(TAG, text(parts));
    }

    public static void logWithStatus(Object... parts) {
        Log.i(TAG, text(parts));
    }

    public static void logWithCount(Object... parts) {
        Log.i(TAG, text(parts));
    }

    public static void logAppended(Object... parts) {
        Log.i(TAG, text(parts));
    }

    public static void appendAndLog(Object... parts) {
        Log.i(TAG, text(parts));
    }

    /**
     * Error level; logError(Object...) is the same, while logError(int, String) logs a resource
     * string instead.
     */
    public static void error(Object... parts) {
        Log.e(TAG, text(parts));
    }

    public static void logError(Object... parts) {
        Log.e(TAG, text(parts));
    }

    public static void logError(int resId, String expression) {
        Log.e(TAG, getString(resId, expression));
    }

    /**
     * Thin wrappers over Kotlin's Intrinsics checks, which throw when the checked value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Unlike the shorter joins, the four-part form also logs its result at warn level before
     * returning it.
     */
    public static String join(String first, String second, String third, String fourth) {
        String message = first + second + third + fourth;
        Log.w(TAG, message);
        return message;
    }

    /**
     * Changes sb itself, because value and suffix stay appended to the caller's builder.
     */
    public static String join(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    public static String joinPath(String directory, String name, String extension) {
        return directory + name + extension;
    }

    public static String buildPath(String name, String extension) {
        return name + extension;
    }

    public static String appendLine(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Example: "song" with ".mp3" gives "song.mp3", and "song.mp3" stays as it is; withSuffix
     * always appends.
     */
    public static String ensureSuffix(String name, String suffix) {
        return name.endsWith(suffix) ? name : name + suffix;
    }

    public static String withSuffix(String path, String suffix) {
        return path + suffix;
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder beginMessage(String first, String second, String third) {
        return builderOf(first, second, third);
    }

    /**
     * The methods from finishRange through appendAndBuild delegate here, so each one also leaves
     * value and suffix appended in sb.
     */
    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finishRange(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String finishClientInfo(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendField(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendNullable(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    /**
     * Example: sb holding "v", value 3 and suffix ')' gives "v3)".
     */
    public static String format(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Example: "size ", 3, 4 and "x" give "size 3x4".
     */
    public static String format(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Counts from 1, so fromEnd 1 is the last element; 0, or a value above the size, throws
     * IndexOutOfBoundsException.
     */
    public static <T> T getFromEnd(int fromEnd, List<T> list) {
        return list.get(list.size() - fromEnd);
    }

    public static <T> T fromEnd(int fromEnd, List<T> list) {
        return getFromEnd(fromEnd, list);
    }

    public static int[] buildArray(int size) {
        return new int[size];
    }

    /**
     * Boxes both ints and puts them under the caller's keys, replacing any earlier values.
     */
    public static void addPagingParams(int index, Map params, String indexKey, int pageSize, String pageSizeKey) {
        params.put(indexKey, Integer.valueOf(index));
        params.put(pageSizeKey, Integer.valueOf(pageSize));
    }

    /**
     * Maps a 1-based method number 1..7 to 0..6; anything outside that range throws
     * IllegalArgumentException.
     */
    public static int methodIndex(int method) {
        if (method < 1 || method > 7) {
            throw new IllegalArgumentException("method " + method);
        }
        return method - 1;
    }

    public static int toIndex(int method) {
        return methodIndex(method);
    }

    public static int ordinalOf(int ordinal) {
        return ordinal;
    }

    /**
     * Only modes 0 to 3 pass and others raise AssertionError, so usesIpv4 and usesIpv6 reject them
     * too.
     */
    public static int addressOrder(int mode) {
        if (mode < 0 || mode > 3) {
            throw new AssertionError(mode);
        }
        return mode;
    }

    /**
     * Mode 1 excludes IPv4 and mode 0 excludes IPv6; modes 2 and 3 use both.
     */
    public static boolean usesIpv4(int mode) {
        return addressOrder(mode) != 1;
    }

    public static boolean usesIpv6(int mode) {
        return addressOrder(mode) != 0;
    }

    /**
     * Integer.hashCode returns the value itself, so this method and hashOf are identities.
     */
    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * One step of a running hash adds the value's hash and then multiplies. Example: hash 1, value
     * 0.0f (hash 0) and multiplier 31 give 31; int overflow wraps silently.
     */
    public static int combine(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hash 0, multiplier 31 and true give
     * 38161.
     */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, float value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static int hashCombineFloat(int hash, float value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static int hashFloat(int hash, float value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static int mixHash(int hash, float value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    /**
     * In the boolean aliases the multiplier comes before the value, unlike in the float form.
     */
    public static int mixHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }
}
