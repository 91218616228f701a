/*
 * Runnable that forwards a stored boolean to the receiver's target when run.
 */
package app.core;

/**
 * A broadcast's result handed on on the receiver's handler thread; kind 4 tells the receiver's
 * HandlerHolder whether the device runs on battery (value).
 */
public final class MainThreadTask implements Runnable {
    public final ActionReceiver receiver;
    public final int kind;
    public final boolean value;

    public MainThreadTask(ActionReceiver receiver, int kind, boolean value) {
        this.receiver = receiver;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 4, receiver.target must be a HandlerHolder or the cast
        // throws ClassCastException.
        if (kind == 4) {
            ((HandlerHolder) receiver.target).onPowerSourceChanged(value);
        }
    }
}
