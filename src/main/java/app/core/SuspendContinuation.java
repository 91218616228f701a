/*
 * Holds the state of one suspending call to deleteFolderRecursively. Resuming stores the incoming
 * result, marks the label and calls the function again with this object.
 */
package app.core;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link ExportFragmentViewModel#deleteFolderRecursively}. */
public final class SuspendContinuation extends ContinuationBase {
    /**
     * currentFlow, iterator and index keep values that must survive a suspension point.
     */
    public ExportFragmentViewModel currentFlow;
    public Iterator iterator;
    public final ExportFragmentViewModel upstream;
    public int label;
    public Object result;
    public long index;

    public SuspendContinuation(ExportFragmentViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.upstream = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumption, and the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        long start = 0;
        // The long argument is always 0 on resume; this object is passed as the continuation.
        return this.upstream.deleteFolderRecursively(start, this);
    }

}
