/*
 * Adapts a Handler to the Executor interface. execute hands each command to LooperUtils.postOrRun,
 * so code that takes an Executor runs its work on the handler's looper thread.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on its handler's thread: at once when already there, else posted. */
public final class MainThreadHandler implements Executor {
    public final Handler handler;
    public final int kind;

    public MainThreadHandler(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        LooperUtils.postOrRun(handler, command);
    }
}
