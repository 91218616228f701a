/*
 * Stores the injected Provider itself rather than an Executor, so each get call on it decides
 * which executor comes back.
 */
package app.core;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Source of the shared executor for recognition work when a request brings none of its own. */
public final class ExecutorHolder2 implements RightItem {
    public final Provider<Executor> executorProvider;

    public ExecutorHolder2(Provider<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }
}
