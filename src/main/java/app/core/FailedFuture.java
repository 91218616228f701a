package app.core;

/** A managed future that completes only by failing. */
public abstract class FailedFuture extends ManagedFutureImpl {
}
