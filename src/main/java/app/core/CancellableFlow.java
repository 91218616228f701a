package app.core;

import kotlinx.coroutines.flow.Flow;

/** A flow that checks for cancellation of its collector by itself. */
public interface CancellableFlow<T> extends Flow<T> {
}
