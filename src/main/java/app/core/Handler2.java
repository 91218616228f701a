package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A handler that can be shut down; sink sends what/obj messages to it. */
public final class Handler2 extends Handler implements Marker6 {
    public final Looper looper;
    public final Handler2 sink = this;
    public boolean shutdown;

    public Handler2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.looper = looper;
    }

    public Outgoing obtain(int what, Object obj) {
        return new Outgoing(obtainMessage(what, obj));
    }

    /** A message ready to send. */
    public static final class Outgoing {
        private final Message message;

        Outgoing(Message message) {
            this.message = message;
        }

        public void send() {
            message.sendToTarget();
        }
    }
}
