package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Something that runs submitted work; also the coroutine interception helpers. */
public interface Dispatcher {
    void dispatch(Object task);

    static Continuation intercept(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    static void dispatchDirect(Dispatcher dispatcher, Runnable task) {
        dispatcher.dispatch(task);
    }
}
