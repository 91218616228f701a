/*
 * Returns the Executor that runs tasks on the given Context's main thread.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class MainExecutors {
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
