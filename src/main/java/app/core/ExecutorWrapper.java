/*
 * Adapts a Dispatcher to java.util.concurrent.Executor. Kind 0 hands each runnable to
 * Dispatcher.dispatchDirect, and any other kind posts it to the dispatcher's looper.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {

    public final int kind;
    public final Dispatcher host;

    public ExecutorWrapper(Dispatcher dispatcher, int i) {
        this.kind = i;
        this.host = dispatcher;
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.kind) {
            case 0:
                Dispatcher.dispatchDirect(host, r);
                return;
            default:
                LooperUtils.post(this.host.looper, r);
                return;
        }
    }
}
