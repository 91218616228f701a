/*
 * Settles one value per instance without locks. Each caller computes a candidate through
 * tryResolve, but only the first compare-and-set that replaces the UNDECIDED marker stores its
 * candidate. Losers adopt the stored winner, and complete is called with whichever value ends up
 * stored.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazySafeValue extends ValueBase {

    @Override
    public final Object resolve(Object target) {
        Object current = UPDATER.get(this);
        if (current == LazyDefaults.UNDECIDED) {
            Object created = this.tryResolve(target);
            // This re-read follows the possibly slow tryResolve: if another thread has settled the
            // field in the meantime, this candidate is discarded.
            current = UPDATER.get(this);
            if (current == LazyDefaults.UNDECIDED) {
                do {
                    if (UPDATER.compareAndSet(this, LazyDefaults.UNDECIDED, created)) {
                        current = created;
                        this.complete(target, current);
                        return current;
                    }
                } while (UPDATER.get(this) == LazyDefaults.UNDECIDED);
                current = UPDATER.get(this);
            }
        }
        this.complete(target, current);
        return current;
    }

    public abstract void complete(Object target, Object result);

    public abstract UndecidedSymbol tryResolve(Object target);

    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                    LazySafeValue.class, Object.class, "_consensus");
    private volatile Object _consensus = LazyDefaults.UNDECIDED;
}
