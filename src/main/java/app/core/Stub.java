/*
 * Holds one callback reference, fixed at construction, inside an Android Binder object.
 */
package app.core;

import android.os.Binder;

/** Binder that carries a controller callback to a remote session. */
public final class Stub extends Binder {
    public final Object callback;

    public Stub(Object callback) {
        this.callback = callback;
    }
}
