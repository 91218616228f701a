/*
 * A Guava AbstractFuture opened up for direct completion: set, setResult and complete all do the
 * same thing, and as in any AbstractFuture only the first set, setException or cancel takes effect
 * and returns true.
 */
package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed by hand: set or complete with a value, setException with a failure, or cancel. */
public final class Context2 extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    public boolean setResult(Object value) {
        return super.set(value);
    }

    public boolean complete(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
