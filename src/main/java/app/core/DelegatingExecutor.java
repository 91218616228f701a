/*
 * An Executor that routes runnables by kind. Kinds 0 and 1 post to target as a Handler, and any
 * other kind passes the handler of a MainHandler target to LooperUtils.execute. target must match
 * the type its kind expects, or the cast throws.
 */
package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {

    public final int kind;

    public final Object target;

    public DelegatingExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {

        switch (kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            default:
                LooperUtils.execute(((MainHandler) this.target).handler, runnable);
                return;
        }
    }
}
