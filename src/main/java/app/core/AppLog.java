package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class AppLog {
    public static final Object LOCK = new Object();

    /**
     * Reduces a throwable to text: if UnknownHostException appears anywhere in the cause chain, a
     * fixed short message replaces the stack trace.
     */
    public static void formatError(String message, Throwable throwable) {
        String formatted = null;
        // A null throwable leaves the text null, so the indent step below is skipped.
        if (throwable == null) {
            formatted = null;
        } else {
            synchronized (LOCK) {
                Throwable record = throwable;
                while (true) {
                    if (record == null) {
                        formatted = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    } else if (record instanceof UnknownHostException) {
                        formatted = "UnknownHostException (no network)";
                        break;
                    } else {
                        record = record.getCause();
                    }
                }
            }
        }

        // The indented string is not kept and the message argument is never used, so this method
        // has no visible output.
        if (!TextUtils.isEmpty(formatted)) {
            formatted.replace("\n", "\n  ");
        }
    }

    public static void logMessage(String fmt) {
        synchronized (LOCK) {
            formatError(fmt, null);
        }
    }

    public static void logException(String msg, Exception exception) {
        synchronized (LOCK) {
            formatError(msg, exception);
        }
    }

    public static void logInfo(String fmt) {
        synchronized (LOCK) {
            formatError(fmt, null);
        }
    }

    public static void logThrowable(String msg, Throwable th) {
        synchronized (LOCK) {
            formatError(msg, th);
        }
    }

    public static void logDebug(String msg) {
        synchronized (LOCK) {
            formatError(msg, null);
        }
    }

    /**
     * True only for a node with a lookahead root whose parent has none, or that is detached from its parent's lookahead pass.
     */
    public static final boolean isDetachedRoot(androidx.compose.ui.node.LayoutNode nodeNormalizer) {
        if (nodeNormalizer.getLookaheadRoot$ui() != null) {
            androidx.compose.ui.node.LayoutNode parent = nodeNormalizer.getParent$ui();
            if ((parent != null ? parent.getLookaheadRoot$ui() : null) == null || nodeNormalizer.getLayoutDelegate$ui().getDetachedFromParentLookaheadPass$ui()) {
                return true;
            }
        }
        return false;
    }

    public static void logWarning(String fmt) {
        synchronized (LOCK) {
            formatError(fmt, null);
        }
    }

    public static void logError(String msg, Throwable th) {
        synchronized (LOCK) {
            formatError(msg, th);
        }
    }

    public static void error(String message) {
        Log.e("AppLog", String.valueOf(message));
    }

    public static void log(String message) {
        Log.i("AppLog", String.valueOf(message));
    }

    /** Starts timing a phase: logs the start and returns the start time (elapsed realtime, ms). */
    public static long durationStart(String phase) {
        Log.i("AppLog", phase + " start");
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Ends timing a phase started at startTime: logs the elapsed milliseconds with extra detail. */
    public static void durationEnd(long startTime, String phase, String detail) {
        long elapsed = android.os.SystemClock.elapsedRealtime() - startTime;
        Log.i("AppLog", phase + " end elapsed=" + elapsed + "ms" + (TextUtils.isEmpty(detail) ? "" : " " + detail));
    }

    /** An info message of a tool with its state code (1 done, 0 in progress / nothing); extra values are appended when given. */
    public static void i(String message, String tag, int state, Object extra, Object extra2) {
        StringBuilder sb = new StringBuilder(String.valueOf(message)).append(" state=").append(state);
        if (extra != null) {
            sb.append(' ').append(extra);
        }
        if (extra2 != null) {
            sb.append(' ').append(extra2);
        }
        Log.i(tag == null ? "AppLog" : tag, sb.toString());
    }

    /** Writes a message at the given level ('V', 'D', 'I', 'W', 'E'), optionally also to the log file. */
    public static void write(char level, String tag, String message, boolean logFile) {
        AudioEngine.logChunked(level, tag, message, logFile);
    }
}
