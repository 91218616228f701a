/*
 * Subclasses supply finish; the owner, looper and handler fields start null and are assigned from
 * outside.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A task queued with a session's request queue: owner's looper runs it, handler receives its
 * request messages, and finish ends it with a state (1 completed, 3 failed) and any error.
 */
public abstract class SessionTask {
    public Handler owner;
    public Looper looper;
    public Handler handler;

    public abstract void finish(int state, Exception error);
}
