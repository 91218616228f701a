/*
 * Volatile, so a result set on one thread is seen by readers on other threads without locking.
 */
package app.core;

/** Base of managed futures: result holds the value, or a FailureWrapper once failed. */
public abstract class ManagedFutureImpl implements ManagedFuture {
    public volatile Object result;
}
