/*
 * Saved state for a suspended check of whether any key in a set is a descendant. On resumption it
 * records the result, marks the label and calls back into the source's check.
 */
package app.core;

import java.util.Set;
import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends ContinuationImpl5 {
    public ExportFragmentViewModel flowCollector;
    public Set seenKeys;
    public Object result;
    public int labelBits;
    public final ExportFragmentViewModel source;

    public CollectContinuation2(ExportFragmentViewModel exportFragmentViewModel, Continuation continuation2) {
        super(continuation2);
        this.source = exportFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is the coroutine convention telling the re-entered method that it
        // is resuming, not starting.
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.isDescendantOfAny(0L, this.seenKeys);
    }
}
