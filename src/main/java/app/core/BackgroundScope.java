/*
 * A shared singleton that acts as a coroutine context element. Its context operations (plus,
 * minusKey, get) hand this object to the CoroutineScopes helpers, and fold passes the initial
 * value and this object to the given operation.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class BackgroundScope implements SuspendFunction {

    public static final BackgroundScope INSTANCE = new BackgroundScope();

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineScopes.combineWith(this, coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(FileDescriptorReader key) {
        return CoroutineScopes.removeKey(this, key);
    }

    /**
     * Launches the action on AppScopes.dispatcher, wrapped in a NanoTimeDelayContinuation, and
     * forwards the caller's continuation to CoroutineLauncher.launch.
     */
    @Override
    public final Object invoke(Action2 action, Continuation continuation) {
        return CoroutineLauncher.launch(AppScopes.dispatcher, new NanoTimeDelayContinuation(action, null), continuation);
    }

    @Override
    public final KeyedElement get(FileDescriptorReader key) {
        return CoroutineScopes.findByKey(this, key);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

}
