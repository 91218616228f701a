/*
 * Every state helper here returns a fresh mutableStateOf holder under structural equality, so
 * setting a value equal to the current one is not treated as a change.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.common.util.concurrent.ListenableFuture;

/** Ready-made observable state holders and already-completed futures. */
public final class Futures {
    private Futures() {
    }

    public static <T> MutableState<T> of(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> completed(T value) {
        return of(value);
    }

    public static <T> MutableState<T> createState(T value) {
        return of(value);
    }

    /**
     * Same as of: the value is already computed when passed, and nothing is deferred.
     */
    public static <T> MutableState<T> lazy(T value) {
        return of(value);
    }

    public static <T> ListenableFuture<T> immediateFuture(T value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }
}
