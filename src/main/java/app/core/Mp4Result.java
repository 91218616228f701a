/*
 * set and setException return false when the future is already done or cancelled, so only the
 * first onSuccess or onError takes effect.
 */
package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future its producer completes by hand: onSuccess with the value, onError with the failure. */
public abstract class Mp4Result extends AbstractFuture<Object> {
    public boolean onSuccess(Object value) {
        return set(value);
    }

    public boolean onError(Throwable error) {
        return setException(error);
    }
}
