package app.core;

/** Makes outcome values. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** A failed outcome carrying throwable (see ResultChecks.exceptionOf). */
    public static FailureHolder createFailure(Throwable throwable) {
        return ResultUtils.failure(throwable);
    }
}
