/*
 * Serialized form of a combined coroutine context: the elements are stored as an array, and
 * readResolve folds them back into one context with plus, starting from IoDispatcher.newInstance.
 */
package app.core;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;

public final class ContextSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public ContextSerialized(CoroutineContext[] coroutineContextArr) {
        this.elements = coroutineContextArr;
    }

    /**
     * Elements are added in array order; where two share a key, plus keeps the later one.
     */
    private final Object readResolve() {
        CoroutineContext coroutineContext = IoDispatcher.newInstance;
        for (CoroutineContext element : this.elements) {
            coroutineContext = coroutineContext.plus(element);
        }
        return coroutineContext;
    }
}
