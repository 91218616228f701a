/*
 * Represents failures as FailureHolder values that throwIfFailure rethrows, so a result can be
 * checked later. The brush helpers return their input unchanged.
 */
package app.core;

public abstract class ResultUtils {
    public static final Combinable withBrush(Combinable combinable, ColorInfo colorInfo) {
        return combinable;
    }

    public static final Combinable withoutBrush(Combinable combinable) {
        return combinable;
    }

    public static final FailureHolder failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new FailureHolder(exception);
    }

    public static final Object createFailure(Throwable exception) {
        return failure(exception);
    }

    /** A failure that is only recorded: it is logged and returned as a failure value. */
    public static final Object logThrowable(Throwable exception) {
        // Logs the exception as a warning under the tag ResultUtils before wrapping it.
        android.util.Log.w("ResultUtils", "ignored failure", exception);
        return failure(exception);
    }

    public static final Object report(Throwable exception) {
        return logThrowable(exception);
    }

    public static final void throwOnFailure(Object obj) {
        throwIfFailure(obj);
    }

    public static final void throwIfFailure(Object obj) {
        // Any value other than a FailureHolder, including null, returns normally.
        if (obj instanceof FailureHolder) {
            throw sneakyThrow(((FailureHolder) obj).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
