/*
 * Holds the suspended state for HitTestHelper.awaitAllHits: the resumed result, label, collector
 * and upstream.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public Collector collector;
    public FlowBase3 upstream;

    public RetryContinuation(Continuation loadHistogramContinuation) {
        super(loadHistogramContinuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the top bit of label, then re-enters awaitAllHits with null arguments and this
        // continuation, which now holds the result.
        label |= Integer.MIN_VALUE;
        return HitTestHelper.awaitAllHits(null, null, this);
    }

}
