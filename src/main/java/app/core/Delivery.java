/*
 * Tracks one message sent to a handler thread. release() posts this object as message 14 to the
 * target's handler. The delivering side calls finish() or markDone(), and another thread can block
 * in await() until that happens or a timeout expires. The done and succeeded flags are guarded by
 * this object's monitor.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.Timeline;

import java.util.concurrent.TimeoutException;

public final class Delivery  {
    public final Marker6 target;
    public final MessageHandler message;

    public final ClockProvider lock;

    public final Looper looper;

    public boolean released;

    public boolean done;
    public boolean succeeded;
    public int result;
    public Object payload;
    /** The message type given at construction. */
    public int messageType;
    /** The payload to deliver (payload when unset). */
    public Object arg;
    /** Delivers the message to its handler. */
    public final Receiver receiver = new Receiver();

    public Delivery(Marker6 target, MessageHandler message, Timeline context, int handlerType, ClockProvider lock, Looper looper) {
        this.target = target;
        this.message = message;
        this.looper = looper;
        this.lock = lock;
        this.messageType = handlerType;
    }

    /**
     * Blocks until the message is delivered.
     *
     * @param timeoutMs the maximum time to wait.
     */
    public final synchronized void await(long timeoutMs) throws InterruptedException, TimeoutException {
        Check.check(released);
        // The caller must not be the looper's own thread, because waiting there would block the
        // thread that has to deliver the message.
        Check.check(looper.getThread() != Thread.currentThread());
        long deadlineMs = SystemClock.elapsedRealtime() + timeoutMs;
        long remainingMs = timeoutMs;
        // The remaining time is recomputed from a fixed deadline after every wake-up. For example,
        // with a 500 ms timeout and a wake after 200 ms, the next wait is 300 ms. The loop also
        // absorbs spurious wake-ups.
        while (!done && remainingMs > 0) {
            wait(remainingMs);
            remainingMs = deadlineMs - SystemClock.elapsedRealtime();
        }
        // A timeout of zero or less skips waiting entirely, so an undelivered message throws at
        // once.
        if (!done) {
            throw new TimeoutException("Message delivery timed out.");
        }
    }


    public final synchronized void finish(boolean processed) {
        // Results accumulate with OR, so a later finish(false) cannot undo an earlier success.
        succeeded |= processed;
        done = true;
        // notifyAll wakes every thread blocked in await, not just one.
        notifyAll();
    }


    public final void release() {
        Check.check(!released);
        released = true;
        Handler2 handler = (Handler2) target;
        // Locking the handler makes the shutdown check, the thread-alive check and the send happen
        // together.
        synchronized (handler) {
            if (!handler.shutdown && handler.looper.getThread().isAlive()) {
                handler.sink.obtain(14, this).send();
            } else {
                AppLog.logWarning("Ignoring messages sent after release.");
                // When the handler is gone, finishing with false still sets done, so any await
                // returns instead of timing out.
                this.finish(false);
            }
        }

    }

    public final void markDone(boolean processed) {
        finish(processed);
    }

    /** Calls handler.handleMessage(messageType, payload) for this delivery. */
    public final class Receiver {
        public void dispatch(MessageHandler handler, Object payload) {
            // A null payload argument falls back to this delivery's own payload field.
            handler.handleMessage(messageType, payload != null ? payload : Delivery.this.payload);
        }
    }
}
