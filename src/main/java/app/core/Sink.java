/*
 * All three methods default to doing nothing, so an implementation overrides only what it takes
 * and other calls are ignored.
 */
package app.core;

import android.graphics.Bitmap;

/** Receives data: a decoded bitmap for a request, an entry, or a span of samples. Each sink takes what it handles. */
public interface Sink {
    default void store(Bitmap bitmap, Object request) {
    }

    default void accept(Object entry) {
    }

    default void write(Object left, Object right, int index) {
    }
}
