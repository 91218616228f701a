/*
 * Callback that receives a long time value and a CancellableContinuation to act on.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;

public interface TimeCallback {
    void onTime(long j, CancellableContinuation cancellableContinuation);
}
