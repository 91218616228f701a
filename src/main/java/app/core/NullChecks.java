/*
 * Thin static wrappers that forward to Intrinsics under several names. Every parameter check goes
 * to checkNotNullParameter, every expression check to checkNotNullExpressionValue, and both
 * uninitialized helpers to throwUninitializedPropertyAccessException. The wrappers add no logic,
 * so each behaves exactly as the Intrinsics method it calls.
 */
package app.core;

/** Null and equality checks used by code compiled from Kotlin (a second set of names). */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * The result is whatever Intrinsics.areEqual returns for the pair; nothing is checked here
     * first.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Although it shares the checkNotNull name, this two-argument overload forwards to the
     * parameter check, not to Intrinsics.checkNotNull.
     */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * checkParameter, checkParameterNotNull and requireParameter are further aliases of
     * checkNotNullParameter, with the name passed unchanged.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The expression text goes into the check unchanged; the next four methods are aliases of this
     * one.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Both uninitialized helpers pass the property name unchanged.
     */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
