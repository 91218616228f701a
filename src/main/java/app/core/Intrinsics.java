/*
 * Static checks that throw NullPointerException with Kotlin's standard messages. The shorter names
 * (checkParam, checkResult, requireNotNull, valuesEqual) only forward to the longer ones, so each
 * message comes from one place.
 */
package app.core;

/** Null and equality checks used by code compiled from Kotlin. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // For a null parameter named id, the message ends in "parameter id".
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        checkNotNull(value);
    }

    public static void requireNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // Throws IllegalStateException rather than NullPointerException, matching a read of an
        // unset lateinit property.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first value's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isBlank(CharSequence text) {
        // Null counts as blank; otherwise String.isBlank treats empty and whitespace-only text as
        // blank.
        return text == null || text.toString().isBlank();
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
