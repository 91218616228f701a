/*
 * Gates a single re-run of an ad request behind one flag that every thread shares.
 */
package app.core;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** A request the server answered with 405 runs again once; flag is set while that retry is out and cleared by its result. */
public final class AdRetryState {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    private AdRetryState() {
    }

    public static void retry(Activity activity, boolean retryable, Function0<?> request) {
        // All four checks must pass, and compareAndSet flips the flag only from false, so a second
        // call before something sets it back to false runs nothing.
        if (retryable && request != null && !activity.isFinishing() && flag.compareAndSet(false, true)) {
            request.invoke();
        }
    }
}
