/*
 * Combines coroutine contexts pairwise, so a fold over elements yields one merged context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Fold step that adds each context element to the accumulated context (the standard merge). */
public final class FoldOperation implements Function2<Object, Object, Object> {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        // Both arguments are cast to CoroutineContext; in the merge, elements of the right side
        // replace left ones that have the same key.
        return CoroutineContext.DefaultImpls.plus((CoroutineContext) accumulated, (CoroutineContext) element);
    }
}
