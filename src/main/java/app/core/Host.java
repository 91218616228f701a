package app.core;

import java.util.concurrent.Executor;

/** Host of a floating recorder or image loader: its executor, warning setting and listener slots. */
public final class Host {
    public final Executor executor;
    public boolean warningEnabled;
    public Object listener;
    public Object callback;
    public boolean isSwitching;
    public long isUserSeeking;
    public boolean ready;

    public Host(Executor executor) {
        this.executor = executor;
    }

    /** Wakes the threads waiting on this host. */
    public synchronized void notifyHost() {
        notifyAll();
    }

    public boolean isWarningEnabled() {
        return warningEnabled;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
