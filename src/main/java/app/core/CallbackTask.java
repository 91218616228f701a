/*
 * Runs one of several small actions chosen by kind and returns Unit. Kind 0 removes the delegate
 * from the shared listener registry while holding its lock. Kind 2 clears the shared active flag
 * and then runs the delegate. Kinds 1 and 3 run the delegate when it is not null, and kind 4 and
 * any other value run it directly.
 */
package app.core;

import kotlin.Unit;

public final class CallbackTask implements CancelSignal {
    public final int kind;
    public final CancelSignal delegate;

    public CallbackTask(int kind, CancelSignal delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                CancelSignal listener = this.delegate;
                // Holding the registry lock means the removal cannot interleave with other code
                // that synchronizes on the same lock.
                synchronized (ListenerRegistry.lock) {
                    ListenerRegistry.listeners.remove(listener);
                }
                return Unit.INSTANCE;
            }
            case 1:
                CancelSignal cancelable = this.delegate;
                if (cancelable != null) {
                    cancelable.run();
                }
                return Unit.INSTANCE;
            case 2:
                ActiveCountTrackerKt.active.set(false);
                CancelSignal cancelable2 = this.delegate;
                if (cancelable2 != null) {
                    cancelable2.run();
                }
                return Unit.INSTANCE;
            case 3:
                CancelSignal cancelable3 = this.delegate;
                if (cancelable3 != null) {
                    cancelable3.run();
                }
                return Unit.INSTANCE;
            case 4:
                this.delegate.run();
                return Unit.INSTANCE;
            default:
                this.delegate.run();
                return Unit.INSTANCE;
        }
    }
}
