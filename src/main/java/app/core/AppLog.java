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
     * True only for a node whose ᴵ is set while its parent has no ᴵ, or whose ˋˋ.ʼ flag is set.
     */
    public static final boolean isDetachedRoot(androidx.compose.ui.node.u2bb nodeNormalizer) {
        if (nodeNormalizer.ᴵ != null) {
            androidx.compose.ui.node.u2bb parent = nodeNormalizer.ـ();
            if ((parent != null ? parent.ᴵ : null) == null || nodeNormalizer.ˋˋ.ʼ) {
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
}
