/*
 * unwrap turns a FailedOutcome into a failure built from its error and returns any other object
 * unchanged.
 */
package app.core;

public abstract class ResultUtil {
    public static final Object unwrap(Object obj) {
        if (obj instanceof FailedOutcome) {
            return ResultUtils.failure(((FailedOutcome) obj).error);
        }
        return obj;
    }
}
