/*
 * Singleton executor that gets a handler wrapper from MultiWrapper.obtainHandler and posts each
 * runnable to its Handler. The task runs later on that handler's thread, never inline in execute.
 */
package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        MultiWrapper handler = MultiWrapper.obtainHandler();
        ((Handler)handler.target).post(runnable);
    }
}
