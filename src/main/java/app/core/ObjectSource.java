/*
 * Wraps one object given at construction. Every rewindAndGet returns that same reference, so
 * repeated reads share it, and cleanup releases nothing.
 */
package app.core;

import com.bumptech.glide.load.data.DataRewinder;

/** Rewinder for data that needs no rewinding: it hands back the same object and has nothing to clean up. */
public final class ObjectSource implements DataRewinder<Object> {
    public final Object data;

    public ObjectSource(Object data) {
        this.data = data;
    }

    @Override
    public Object rewindAndGet() {
        return data;
    }

    @Override
    public void cleanup() {
    }
}
