/*
 * Static helpers for the platform level, ms/us conversion that leaves two sentinel values
 * unchanged, clamping, a floor-style binary search, and handler creation on the current or main
 * looper.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Objects;

/** Platform level and small time/number helpers of the media code. */
public final class BuildVersion {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;

    private BuildVersion() {
    }

    public static long msToUs(long timeMs) {
        // Long.MIN_VALUE and Long.MIN_VALUE + 1 come back unchanged; any other value is multiplied
        // by 1000, so 5 ms gives 5000 us.
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        // The same two values pass through unchanged; any other value is divided with truncation,
        // so 1999 us gives 1 ms.
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long toMicros(long timeMs) {
        return msToUs(timeMs);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Index of the last element not greater than value (or 0 when none is and stayInBounds). */
    public static int binarySearch(long[] array, long value, boolean stayInBounds) {
        // The array must be sorted in ascending order, as Arrays.binarySearch requires.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // A miss returns -(insertionPoint) - 1, so this gives insertionPoint - 1; for [10, 20,
            // 30], 25 gives 1 and 5 gives -1.
            index = -(index + 2);
        } else {
            // A hit may land on any equal element, so this steps right to the last one; [10, 20,
            // 20, 30] with 20 gives 2.
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        // Only the -1 case changes, becoming 0 when stayInBounds is set.
        return stayInBounds ? Math.max(0, index) : index;
    }

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        // When the calling thread has no looper, the handler uses the main looper, so its
        // callbacks run on the main thread.
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
