/*
 * Formats millisecond durations as clock strings, and dispatches an uncaught coroutine exception
 * to every registered handler and then to the current thread's uncaught-exception handler.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class DurationFormatter {
    /**
     * Hours appear only when at least one full hour has passed: 3,725,000 ms gives 1 h, 2 min, 5
     * s, so "01:02:05", while 125,000 ms gives "02:05".
     */
    public static String formatDuration(long millis) {
        long hours = millis / 3600000;
        long minutes = (millis % 3600000) / 60000;
        long secs = (millis % 60000) / 1000;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * A handler that throws does not stop the loop: its failure goes to the thread's handler at
     * once, and the remaining handlers still run.
     */
    public static final void dispatchUncaught(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler exceptionHandler : (Collection<CoroutineExceptionHandler>) ExceptionHandlerRegistry.handlers) {
            try {
                exceptionHandler.handleException(context, exception);
            } catch (Throwable e) {
                Throwable handlerException;
                // If a handler rethrows the same exception it is reported unchanged; any other
                // throwable is wrapped, and the original exception is attached to the wrapper.
                if (exception == e) {
                    handlerException = exception;
                } else {
                    handlerException = new RuntimeException("Exception while trying to handle coroutine exception", e);
                    ExceptionFormatter.attach(handlerException, exception);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerException);
            }
        }
        try {
            // The original exception always reaches the thread's handler at the end, whether or
            // not any registered handler ran or failed.
            ExceptionFormatter.attach(exception, new CoroutineTrace(context));
        } catch (Throwable throwable) {
            // Attaching the context is best effort.
        }
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    /**
     * The total d2 chooses the layout, so the position d uses hours whenever the total is an hour
     * or more: d = 65,000 with d2 = 4,000,000 gives "00:01:05".
     */
    public static String formatTime(int d, int d2) {
        if (d2 >= 3600000) {
            long j = MathUtils.clamp(d, 0L);
            Object[] objArr = new Object[]{Long.valueOf(j / 3600000), Long.valueOf((j % 3600000) / 60000), Long.valueOf((j % 60000) / 1000)};
            String result = String.format("%02d:%02d:%02d", Arrays.copyOf(objArr, objArr.length));
            return result;
        }
        return formatSeconds(d);
    }

    // Minutes are not wrapped at 60.
    public static String formatSeconds(int millis) {
        // For 3,725,000 ms, seconds is 5 and minutes is 62. Values below 10 go through
        // MarkerText.pad with "0".
        int seconds = (millis / 1000) % 60;
        int i = (millis / 1000) / 60;

        String strSeconds = seconds < 10 ? MarkerText.pad(seconds, "0") : "" + seconds;
        String strMinutes = i < 10 ? MarkerText.pad(i, "0") : "" + i;

        return PathUtils.join(strMinutes, ":", strSeconds);
    }
}
