/*
 * One process-wide AtomicBoolean that starts false and can be read or set from any thread without
 * locking.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether a rewarded ad is being shown right now. */
public final class AdState {
    public static final AtomicBoolean showing = new AtomicBoolean(false);

    private AdState() {
    }
}
