/*
 * Suspend lambda that deletes the file at a fixed path and returns the outcome wrapped in
 * ResultChecks. invoke builds a fresh instance through create, storing the call's argument in
 * pendingValue, then runs invokeSuspend at once. invokeSuspend has no suspension point.
 */
package app.core;

import java.io.File;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeleteFileAction extends LambdaBase implements SuspendFunction2 {
    public Object pendingValue;
    public final String path;

    public DeleteFileAction(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each invocation gets its own copy, so pendingValue is never shared between calls.
        DeleteFileAction continuation = new DeleteFileAction(this.path, completion);
        continuation.pendingValue = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        return ((DeleteFileAction) create((Continuation) obj2, valueProvider2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Serializable result;
        // If the resume value is a failure, it is rethrown before any file is touched.
        ResultUtils.throwIfFailure(obj);
        ValueProvider2 valueProvider2 = (ValueProvider2) this.pendingValue;
        String str = this.path;
        try {
            // File.delete reports a missing or undeletable file by returning false. Only a thrown
            // error, such as a SecurityException, is turned into a failure value.
            result = Boolean.valueOf(new File(str).delete());
        } catch (Throwable th) {
            result = ResultUtils.failure(th);
        }
        // Either the Boolean or the captured failure is wrapped and returned as the lambda's
        // result.
        return new ResultChecks(result);
    }
}
