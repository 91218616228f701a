/*
 * State shared by a cascading popup's hover tasks: the handler they are posted to, the raw list of
 * open steps, and a flag that TransitionTask sets only while a close it starts is running.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A cascading menu popup: the handler its delayed hover tasks run on (keyed by menu), the open
 * menu steps from root to deepest, and whether menus are being closed at once by a hover change.
 */
public final class TransitionHost {
    public final Handler handler;
    public final ArrayList steps = new ArrayList();
    public boolean closingImmediately;

    public TransitionHost(Handler handler) {
        this.handler = handler;
    }
}
