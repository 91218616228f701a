/*
 * Bridges Java callers to kotlinx.coroutines builders: launch, withContext and a blocking variant
 * all wrap the block with body, and launch also maps any scope object to a CoroutineScope with
 * scopeOf. body decides on each call which scope object the block receives.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * launch / withContext for the app's suspend blocks, run on kotlinx.coroutines. A block is a Kotlin
 * suspend lambda or one of the app's state machines (invoke(scope, continuation)); the latter get the
 * launched coroutine as an app scope (CoroutineScopeImpl).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Bit 1 of defaults: context not given; bit 2: start not given. start is a CoroutineStart ordinal. */
    public static Job launch(Object scope, Object context, int start, Object block, int defaults) {
        // Bit value 1 or a null context means EmptyCoroutineContext; for example defaults 3
        // ignores both context and start and launches with CoroutineStart.DEFAULT.
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        // Otherwise start indexes CoroutineStart.values(), so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        CoroutineStart mode = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scopeOf(scope), ctx, mode, body(block));
    }

    public static Job launch$default(Object scope, Object context, int start, Object block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** withContext: runs block in the given context and resumes continuation with its result. */
    public static Object launch(Object context, Object block, Continuation continuation) {
        return BuildersKt.withContext((CoroutineContext) context, body(block), continuation);
    }

    /** Blocking withContext for callers that are not suspend functions. */
    public static Object withContext(Object context, Object block) throws InterruptedException {
        // Blocks the calling thread until the block finishes, so calling it on the main thread
        // freezes that thread for the whole run.
        return BuildersKt.runBlocking((CoroutineContext) context, body(block));
    }

    static CoroutineScope scopeOf(Object scope) {
        if (scope instanceof CoroutineScope) {
            return (CoroutineScope) scope;
        }
        // A ValueProvider2 yields a new scope only when it provides a CoroutineContext; everything
        // else falls back to GlobalScope, which no lifecycle cancels.
        if (scope instanceof ValueProvider2) {
            Object context = ((ValueProvider2) scope).provide();
            if (context instanceof CoroutineContext) {
                return CoroutineScopeKt.CoroutineScope((CoroutineContext) context);
            }
        }
        return GlobalScope.INSTANCE;
    }

    static <T> Function2<CoroutineScope, Continuation<? super T>, Object> body(Object block) {
        return (scope, continuation) -> {
            // BaseContinuationImpl blocks receive the kotlinx scope itself; other blocks get a
            // CoroutineScopeImpl over the same context.
            if (block instanceof BaseContinuationImpl) {
                return ((Function2) block).invoke(scope, continuation);
            }
            Object appScope = new CoroutineScopeImpl(scope.getCoroutineContext());
            if (block instanceof Function2) {
                return ((Function2) block).invoke(appScope, continuation);
            }
            // A block that is neither a Function2 nor a BaseContinuationImpl must be a
            // SuspendFunction2, or this cast throws.
            return ((SuspendFunction2) block).invoke(appScope, continuation);
        };
    }
}
