/*
 * Reads the device API level once at class load and offers null-tolerant equality.
 */
package app.core;

import android.os.Build;

import java.util.Objects;

/** The platform API level, and null-safe equality. */
public final class CompatUtils {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private CompatUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a single null is never equal to anything.
        return Objects.equals(a, b);
    }
}
