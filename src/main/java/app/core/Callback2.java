/*
 * Bundles a result callback with its executor, a platform adapter, a remote stub and a handler.
 * attach must run before dispatch, which turns what, obj and data into one message for that
 * handler.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;

/**
 * Completion of a font load: the result goes to the callback; the executor is shut down when done. As a media
 * controller callback it holds its platform adapter and remote stub, and posts its events on the attached handler.
 */
public final class Callback2 {
    public final Object callback;
    public final ExecutorService executor;
    public final Adapter2 adapter = new Adapter2();
    public Stub stub;
    public Handler handler;

    public Callback2(Object callback, ExecutorService executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void attach(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(int what, Object obj, Bundle data) {
        // obtainMessage binds the message to this handler, so sendToTarget delivers it there; with
        // no handler attached this throws a NullPointerException.
        Message message = handler.obtainMessage(what, obj);
        message.setData(data);
        message.sendToTarget();
    }
}
