/*
 * Every instance sends its work to one main-thread Handler, and MediaUtil.postOrRun chooses
 * between running the work now and posting it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs a media session's callbacks on its application (main) thread: at once when already there, else posted. */
public final class SessionExecutor implements Executor {
    /**
     * Created once when the class loads and shared by all executors, since the main looper never
     * changes.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final SessionImpl session;
    public final int kind;

    public SessionExecutor(SessionImpl session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        MediaUtil.postOrRun(MAIN, command);
    }
}
