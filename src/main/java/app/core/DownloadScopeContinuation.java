/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * DownloadScope.recordExport with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DownloadScopeContinuation extends ContinuationImpl5 {
    public Object result;
    public int label;
    public final DownloadScope scope;

    public DownloadScopeContinuation(DownloadScope downloadScope, Continuation continuation) {
        super(continuation);
        this.scope = downloadScope;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.scope.recordExport(null, this);
    }
}
