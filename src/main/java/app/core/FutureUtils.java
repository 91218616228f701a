/*
 * Static wrappers over Guava: await and get both block for a result, getDone and getResult read an
 * already finished future, and addCallback registers completion handling.
 */
package app.core;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Future helpers over Guava: blocking gets, done-only gets and callbacks. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * getUninterruptibly keeps waiting through interrupts and restores the thread's interrupt flag
     * afterwards; a failed future throws ExecutionException, a cancelled one
     * CancellationException.
     */
    public static <V> V await(Future<V> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    public static <V> V get(Future<V> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /**
     * Futures.getDone throws IllegalStateException when the future is not yet done, rather than
     * blocking.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static <V> V getResult(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
