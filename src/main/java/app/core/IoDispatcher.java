/*
 * A coroutine context with no elements, kept as a single instance: plus returns the other context,
 * minusKey returns itself, get finds nothing and fold returns the initial value.
 */
package app.core;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class IoDispatcher implements CoroutineContext, Serializable {
    public static final IoDispatcher newInstance = new IoDispatcher();
    private static final long serialVersionUID = 0;

    /**
     * Makes deserialization yield the shared instance instead of a copy.
     */
    private final Object readResolve() {
        return newInstance;
    }

    @Override 
    public final int hashCode() {
        // A constant hash is consistent with there being one instance and no elements.
        return 0;
    }

    @Override 
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override 
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override 
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override 
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override 
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }
}
