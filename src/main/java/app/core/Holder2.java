package app.core;

import android.app.Activity;
import android.os.Handler;

/** State of one screen capture: its controller, session lock, result handler and screen. */
public final class Holder2 {
    public final Controller controller = new Controller();
    public final com.google.zxing.client.android.BeepManager lock;
    public final Handler handler;
    public final Activity activity;
    public final boolean withImage;

    public Holder2(com.google.zxing.client.android.BeepManager lock, Handler handler, Activity activity, boolean withImage) {
        this.lock = lock;
        this.handler = handler;
        this.activity = activity;
        this.withImage = withImage;
    }

    /** The capture controller; runner produces frames until stopped. */
    public static final class Controller {
        public Runner runner;
    }

    /** Something that runs until stopped. */
    public interface Runner {
        void stop();
    }
}
