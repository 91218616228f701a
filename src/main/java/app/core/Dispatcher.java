/*
 * Runs work through a single abstract dispatch method; the four-argument default and
 * dispatchDirect both end up in it. intercept returns the continuation wrapped by its dispatcher,
 * using Kotlin's coroutine intrinsics.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Something that runs submitted work; also the coroutine interception helpers. */
public interface Dispatcher {
    void dispatch(Object task);

    /** Runs the task; the code, the client it is meant for and the flag are not used. */
    default void dispatch(int what, Object task, Object client, boolean flag) {
        dispatch(task);
    }

    static Continuation intercept(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    static void dispatchDirect(Dispatcher dispatcher, Runnable task) {
        dispatcher.dispatch(task);
    }
}
