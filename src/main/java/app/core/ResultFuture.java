package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that is already done with the given value. */
public final class ResultFuture extends AbstractFuture<Object> {
    public ResultFuture(Object value) {
        set(value);
    }
}
