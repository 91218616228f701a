/*
 * Tracks one export run as a small state machine guarded by lock. A message with what 1 moves it
 * from idle (0) to started (1), and what 4 ends it (2) from any state. InternalHandler.start and
 * Message.start both route their what code into the private handle method, and queryProgress reads
 * the state under the same lock. Pipeline.release sets released, after which queryProgress reports
 * the run as unavailable. The constructor only stores its inputs.
 */
package app.core;

import android.content.Context;

/**
 * One export run of MediaTransformer: its inputs, state (guarded by lock: 0 idle, 1 started, 2
 * ended) and the first error. Logger3 to the internal thread are sent through assetLoader
 * (1 = start, 4 = end). This port does not run a media pipeline: a started export stays waiting
 * (progress state 1) until it is ended.
 */
public final class ExportSession {
    public final Object lock = new Object();
    public final Context context;
    public final TransformerConfig composition;
    public final Object encoderOptions;
    public final Object sourceFactory;
    public final ExportRequest request;
    public final Holder listener;
    public final long startFromProgress;
    public final InternalHandler assetLoader = new InternalHandler();
    public final Pipeline pipeline = new Pipeline();
    public final Thread internalThread = Thread.currentThread();
    public RuntimeException pendingError;
    public boolean released;
    public int state;
    public int pendingCount;

    public ExportSession(Context context, TransformerConfig composition, Object encoderOptions, Object sourceFactory,
                         Object requestFactory, Object decoderFactory, Object assetLoaderFactory, ExportRequest request,
                         Holder listener, Object sharedSurfaceProvider, Object handler, Object frameProcessor,
                         Object clockProvider, long startFromProgress) {
        this.context = context;
        this.composition = composition;
        this.encoderOptions = encoderOptions;
        this.sourceFactory = sourceFactory;
        this.request = request;
        this.listener = listener;
        this.startFromProgress = startFromProgress;
    }

    public void assertCalledOnInternalThread() {
    }

    /** 0: not started, 1: waiting for progress to be available, 3: unavailable (ended). */
    public int queryProgress(FixedValueResolver holder) {
        synchronized (lock) {
            // Release takes precedence over any state: a released session reports 3 even if it was
            // never started.
            if (released || state == 2) {
                return 3;
            }
            // After start(1) the state is 1, so this returns 1 until a what 4 message arrives.
            return state == 0 ? 0 : 1;
        }
    }

    /** Sends what/arg messages to the session: 1 starts it, 4 ends it (arg1 is the end reason). */
    public final class InternalHandler {
        public Message load(Object obj, int what, int arg1, int arg2) {
            // Only what is kept, and the message does nothing until its start method is called.
            return new Message(what);
        }

        public void start(int what) {
            handle(what);
        }
    }

    /** A message obtained from the internal handler; start() delivers it. */
    public final class Message {
        public final int what;

        Message(int what) {
            this.what = what;
        }

        public void start() {
            handle(what);
        }
    }

    /** The sample pipeline of the session. */
    public final class Pipeline {
        public void stop() {
        }

        public void release() {
            released = true;
        }
    }

    private void handle(int what) {
        synchronized (lock) {
            // A second start, or a start after the end, is ignored because the state is no longer
            // 0. For example, what 1 moves 0 to 1, what 4 moves 1 to 2, and a later what 1 leaves
            // it at 2.
            if (what == 1 && state == 0) {
                state = 1;
            } else if (what == 4) {
                state = 2;
            }
        }
    }
}
