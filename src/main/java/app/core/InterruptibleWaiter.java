/*
 * Lets another thread interrupt the creating thread at most once. A compare-and-set state machine
 * (0 active, 1 succeeded, 2 interrupting, 3 interrupted) decides whether resume or cancelWith
 * wins, and whichever leaves state 0 first settles the outcome.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

public final class InterruptibleWaiter implements Action2 {
    /**
     * Captured at construction, so the object must be built on the thread that may be interrupted.
     */
    public final Thread owner = Thread.currentThread();

    private volatile int _state = 0; // state - 0: ACTIVE, 1: SUCCEEDED, 2: INTERRUPTING, 3: INTERRUPTED
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleWaiter.class, "_state");

    public CleanupHandle disposeHandle;

    public InterruptibleWaiter(WorkHandle job) {
    }

    public static void failIllegalState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    public final void resume() {
        for (;;) {
            int state = STATE_UPDATER.get(this);
            switch (state) {
                case 0:
                    // Winning here means no interrupt will follow; the dispose handle, if set, is
                    // released.
                    if (STATE_UPDATER.compareAndSet(this, 0, 1)) {
                        // succeed before blocking, no need to interrupt
                        if (disposeHandle != null) {
                            disposeHandle.dispose();
                        }
                        return;
                    }
                    break;
                // An interrupt is in flight; the loop spins until cancelWith sets state 3.
                case 2:
                    break;
                case 3:
                    // just clear the status
                    Thread.interrupted();
                    return;
                default:
                    failIllegalState(state);
            }
        }
    }

    @Override
    public final Object cancelWith(Object value) {
        Throwable cause = (Throwable) value;
        for (;;) {
            int state = STATE_UPDATER.get(this);
            switch (state) {
                case 0:
                    // Losing the race re-reads the state; winning interrupts the owner, marks
                    // state 3 and falls through to the shared return.
                    if (!STATE_UPDATER.compareAndSet(this, 0, 2)) break;
                    // we should interrupt before the waiting thread is resumed
                    owner.interrupt();
                    // finally complete the interruption
                    STATE_UPDATER.set(this, 3);
                case 1:
                case 2:
                case 3:
                    return Unit.INSTANCE;
                default:
                    failIllegalState(state);
            }
        }
    }
}
