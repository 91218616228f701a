/*
 * A static facade over kotlin.jvm.internal.Intrinsics: several names map to each Intrinsics check,
 * so callers of any name behave alike. The parameter and expression checks throw when the value is
 * null and name it in the message; the throwUninit family always throws, for a lateinit property
 * read before it was assigned.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/** Null, equality and late-init checks of the Kotlin runtime, under the names the code calls. */
public final class Checks {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Checks() {
    }

    /**
     * Null-safe equality: two nulls are equal, a single null is not, and otherwise a.equals(b)
     * decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Plain Java null checks rather than Intrinsics ones: the message passes through unchanged,
     * and the value is returned so the check can wrap an expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    /**
     * Declared void but never returns normally, so callers still need their own return or throw
     * after it.
     */
    public static void throwUninit(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
