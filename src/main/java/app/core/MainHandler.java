/*
 * Android Handler whose handler field points back to itself. Both constructors only bind it to the
 * given looper, and the second ignores its int.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to a given looper. */
public class MainHandler extends Handler {
    public final Handler handler = this;

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, int unused) {
        super(looper);
    }
}
