/*
 * Runs the wrapped ProgressListener at most once: cancel flips _invoked from 0 to 1 by
 * compare-and-set, so repeated or concurrent calls after the first do nothing. invoke casts its
 * argument to Throwable and goes through cancel.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

public final class OnceResumer extends CancelHandler {

    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceResumer.class, "_invoked");

    /**
     * Must stay a volatile int named _invoked, since the field updater finds it by that name.
     */
    private volatile int _invoked;

    public final ProgressListener delegate;

    public OnceResumer(ProgressListener progressListener) {
        this.delegate = progressListener;
    }

    @Override
    public final void cancel(Throwable th) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.delegate.invoke(th);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        cancel((Throwable) obj);
        return unit;
    }
}
