/*
 * Static helpers, mostly thin wrappers over the media library's Util, some under several names.
 * inflateInto is the one with its own logic: it decompresses input's remaining bytes into output's
 * array, growing it as needed, and leaves output positioned at 0 with limit set to the byte count.
 * The inflater is reset on every exit, so one instance can be reused across calls.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.util.Util;

import com.ab.main.BuildConfig;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.math.RoundingMode;
import java.util.Objects;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Looper, handler, time-unit and small comparison helpers for the media code. */
public final class LooperUtils {
    /**
     * All five constants hold the same runtime API level, read once when the class loads.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int SDK_LEVEL = SDK_INT;
    public static final int API_LEVEL = SDK_INT;
    public static final int VERSION_CODE = SDK_INT;

    private LooperUtils() {
    }

    /**
     * These four are the same null-safe test: two nulls are equal, one null is not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean sameTarget(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int clamp(int value, int min, int max) {
        // Example: clamp(15, 0, 10) gives 10, clamp(-3, 0, 10) gives 0, and clamp(5, 0, 10) gives
        // 5.
        return Util.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }

    public static boolean contains(SparseArray<?> array, int key) {
        // indexOfKey is negative for an absent key, so the test is true only when the key is
        // present.
        return array.indexOfKey(key) >= 0;
    }

    public static Looper currentLooper() {
        // The caller's looper when its thread has one, otherwise the main looper.
        return Util.getCurrentOrMainLooper();
    }

    public static Looper currentOrMainLooper() {
        return Util.getCurrentOrMainLooper();
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static void execute(Handler handler, Runnable runnable) {
        // Always posts, even when already on the handler's thread; the post result is dropped.
        handler.post(runnable);
    }

    public static boolean post(Handler handler, Runnable runnable) {
        // Runs the runnable at once when called on the handler's own looper thread, otherwise
        // posts it; false when it could not be queued.
        return Util.postOrRun(handler, runnable);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    @SuppressWarnings("unchecked")
    public static <T> T transformFuture(ListenableFuture input, AsyncFunction function) {
        // Unchecked cast: T must match the future type the caller expects, or a later use fails
        // with ClassCastException.
        return (T) Util.transformFutureAsync(input, function);
    }

    public static String getTrackTypeString(int trackType) {
        return Util.getTrackTypeString(trackType);
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }

    public static boolean isPreferredMimeType(String mimeType) {
        return Util.isBitmapFactorySupportedMimeType(mimeType);
    }

    public static long msToUs(long timeMs) {
        // Example: 5 ms gives 5000 us; the library keeps its unset and end-of-source markers
        // unchanged.
        return Util.msToUs(timeMs);
    }

    public static long scaleDuration(long timeMs) {
        // Same conversion as msToUs.
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        // Truncates: 1500 us gives 1 ms.
        return Util.usToMs(timeUs);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        // Computes value * multiplier / divisor without overflowing the intermediate product,
        // rounding as roundingMode says.
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    /** MPEG-2 CRC-32 of bytes [start, end) seeded with initial; 0 means a section with its CRC verifies. */
    public static int verify(byte[] bytes, int start, int end, int initial) {
        return Util.crc32(bytes, start, end, initial);
    }

    /** Inflates input's remaining bytes into output (from 0, limit set to the size); false on bad data. */
    public static boolean inflateInto(FlvReader input, FlvReader output, Inflater inflater) {
        // With no remaining input it returns false and leaves output untouched.
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            // Example: 100 input bytes and a 64-byte output array grow it to 200; a 128-byte array
            // is kept as is.
            output.growTo(2 * input.bytesLeft());
        }
        // input's position is not moved; the inflater reads from its own copy of the offsets.
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                // Each call appends after the bytes already written, so outputSize is the running
                // total.
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    // Success: output now covers exactly the inflated bytes from index 0.
                    output.limit = outputSize;
                    output.position = 0;
                    return true;
                }
                // Unfinished but needing a dictionary or more input means the data is truncated or
                // not usable, so it stops instead of looping.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    // A full array doubles, for example 200 to 400, and the next inflate continues
                    // at outputSize.
                    output.growTo(output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Runs on success, failure and exception alike, so the inflater never keeps this
            // call's input.
            inflater.reset();
        }
    }
}
