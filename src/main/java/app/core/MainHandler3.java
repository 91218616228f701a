/*
 * Holds an Android Handler bound to the given Looper, along with a scheduled flag and a
 * ServiceHandler task field, for posting work to that looper's thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler3 extends Mp4Result {
    public boolean scheduled;
    public ServiceHandler task;
    public final Handler handler;

    public MainHandler3(Looper looper) {
        this.handler = new Handler(looper);
    }
}
