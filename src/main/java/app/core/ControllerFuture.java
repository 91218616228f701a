/*
 * A Guava future that also records a looper; set and setException are widened to public and, as in
 * AbstractFuture, only the first completion wins.
 */
package app.core;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

/** The future of a media controller being connected on a looper; completed with the controller once connected. */
public final class ControllerFuture extends AbstractFuture<Object> {
    public final Looper looper;

    public ControllerFuture(Looper looper) {
        this.looper = looper;
    }

    @Override
    public boolean set(Object controller) {
        return super.set(controller);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
