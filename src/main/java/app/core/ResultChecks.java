package app.core;

/** A boxed outcome (a value or a failure), and the checks that read failures out of outcomes. */
public final class ResultChecks {
    public final Object value;

    public ResultChecks(Object value) {
        this.value = value;
    }

    /** The exception a failed outcome carries, or null for a success. */
    public static Throwable exceptionOf(Object outcome) {
        if (outcome instanceof ResultChecks) {
            return exceptionOf(((ResultChecks) outcome).value);
        }
        if (outcome instanceof FailureHolder) {
            return ((FailureHolder) outcome).exception;
        }
        if (outcome instanceof Failure) {
            return ((Failure) outcome).cause;
        }
        return null;
    }

    public static Throwable exceptionOrNull(Object outcome) {
        return exceptionOf(outcome);
    }

    /** Rethrows the failure an outcome carries; a success passes. */
    public static void requireNullObject(Object outcome) {
        ResultUtils.throwIfFailure(outcome instanceof ResultChecks ? ((ResultChecks) outcome).value : outcome);
    }
}
