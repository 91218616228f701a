/*
 * Static helpers with Kotlin-style behaviour. clamp does the range checks for int, long, float and
 * double, and the many coerce, atLeast, max and clamp-named methods only forward to it or to
 * coerceAtLeast. roundToInt, until and step rebuild Kotlin's rounding and ranges. copy moves a
 * stream's bytes without closing either stream.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Range clamping, rounding and stream copying helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            // An empty range throws even when the value would fit; a one-point range such as 5..5
            // is allowed.
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // Example: clamp(15, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0.
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static int coerceAtLeast(int value, int min) {
        // Lower bound only: coerceAtLeast(3, 5) gives 5, and coerceAtLeast(7, 5) gives 7.
        return value < min ? min : value;
    }

    public static int atLeast(int value, int min) {
        return coerceAtLeast(value, min);
    }

    /**
     * Despite the name this is a lower bound, which comes to the larger of the two arguments.
     */
    public static int max(int value, int min) {
        return coerceAtLeast(value, min);
    }

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static long coerceIn(long value, long min, long max) {
        return clamp(value, min, max);
    }

    public static long coerceAtLeast(long value, long min) {
        return value < min ? min : value;
    }

    public static long atLeast(long value, long min) {
        return coerceAtLeast(value, min);
    }

    public static long max(long value, long min) {
        return coerceAtLeast(value, min);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // A NaN value passes through because both comparisons are false, and NaN bounds never
        // trigger the empty-range check.
        return value < min ? min : value > max ? max : value;
    }

    public static float coerceIn(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static float coerceAtLeast(float value, float min) {
        return value < min ? min : value;
    }

    public static float atLeast(float value, float min) {
        return coerceAtLeast(value, min);
    }

    public static float max(float value, float min) {
        return coerceAtLeast(value, min);
    }

    public static double clamp(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static double coerceIn(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static double coerceAtLeast(double value, double min) {
        return value < min ? min : value;
    }

    public static double atLeast(double value, double min) {
        return coerceAtLeast(value, min);
    }

    public static double max(double value, double min) {
        return coerceAtLeast(value, min);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static double scaleToRange(double value, double min, double max) {
        return clamp(value, min, max);
    }

    /**
     * The two-argument overload only raises the value to min; there is no upper bound.
     */
    public static long clamp(long value, long min) {
        return coerceAtLeast(value, min);
    }

    public static float clampWeight(float value, float max) {
        // Upper bound only: values above max drop to it, and all others, NaN included, pass
        // unchanged.
        return value > max ? max : value;
    }

    public static long atLeastLong(long value, long min) {
        return coerceAtLeast(value, min);
    }

    public static double atLeastDouble(double value, double min) {
        return coerceAtLeast(value, min);
    }

    public static long maxLong(long value, long min) {
        return coerceAtLeast(value, min);
    }

    public static float maxFloat(float value, float min) {
        return coerceAtLeast(value, min);
    }

    public static double maxDouble(double value, double min) {
        return coerceAtLeast(value, min);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves up and saturates at the int limits, so 2.5f gives 3 and -2.5f
        // gives -2.
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round on a double returns a long, so out-of-range values are clamped first. For
        // example, 3e9 gives Integer.MAX_VALUE rather than a wrapped number.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    public static IntProgression until(int from, int to) {
        // The end is exclusive, so until(0, 5) is 0..4. At the minimum int, to - 1 would overflow,
        // so that case returns the empty 1..0.
        return to <= Integer.MIN_VALUE ? new IntProgression(1, 0, 1) : new IntProgression(from, to - 1, 1);
    }

    public static IntProgression step(IntProgression progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = progression.first;
        int last = progression.last;
        if (first < last) {
            // Moves last down to the final value reachable from first. With first 0, last 10 and
            // step 3, floorMod(10, 3) = 1 minus floorMod(0, 3) = 0 gives 1, so last becomes 9.
            // floorMod keeps negative bounds right, and when first >= last, last stays.
            last -= Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step);
        }
        return new IntProgression(first, last, step);
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize) {
        long total = 0;
        byte[] buffer = new byte[bufferSize];
        try {
            // Loops until read returns -1. total counts the bytes written, and neither stream is
            // flushed or closed.
            for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
                total += read;
            }
        } catch (IOException e) {
            // Rethrows the IOException itself, unchecked at compile time, so callers see the
            // original exception rather than a wrapper.
            throw MathUtils.<RuntimeException>rethrow(e);
        }
        return total;
    }

    public static long copyStream(InputStream in, OutputStream out, int bufferSize) {
        return copy(in, out, bufferSize);
    }

    public static long copyTo(InputStream in, OutputStream out, int bufferSize) {
        return copy(in, out, bufferSize);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        // The cast is erased at runtime, so any Throwable leaves as it is, and declaring T lets
        // callers throw it without a throws clause. The caller's throw tells the compiler that the
        // path ends.
        throw (T) error;
    }
}
