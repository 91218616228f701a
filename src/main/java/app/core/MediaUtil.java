/*
 * Static helpers only. SDK_INT is read once, when the class loads.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Thread and future helpers of the media session code. */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }

    /** Throws unless called on the main thread. */
    public static void checkThread() {
        // Compares loopers by identity. A thread without a looper has a null myLooper, so it fails
        // the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    /**
     * Both delegating helpers pass their arguments unchanged to LooperUtils and return its result.
     */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return LooperUtils.postOrRun(handler, runnable);
    }

    public static <T> T transformAsync(ListenableFuture input, AsyncFunction function) {
        return LooperUtils.transformFuture(input, function);
    }
}
