/*
 * Supplies a coroutine context, which LifecycleCollector uses as its launch scope.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ValueProvider2 {
    CoroutineContext provide();
}
