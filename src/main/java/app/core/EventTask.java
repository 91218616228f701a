/*
 * Implements Action2 so a dispatcher can invoke it once per listener. invoke checks the listener's
 * type, then sends kind 22 to onError and every other kind to onEvent. Listeners that don't
 * implement Listener are skipped without error, and invoke always returns Unit.
 */
package app.core;


import kotlin.Unit;
/**
 * An export event delivered to each export listener (kind 22: the export failed, payload is the
 * error). Listeners that want these events implement {@link Listener}.
 */
public final class EventTask implements Action2<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public EventTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object listener) {
        if (listener instanceof Listener) {
            if (kind == 22) {
                ((Listener) listener).onError(owner, payload);
            } else {
                ((Listener) listener).onEvent(owner, kind, payload);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Receives export events: failures with their error, other kinds with their payload. */
    public interface Listener {
        void onError(Object exporter, Object error);

        /**
         * onEvent does nothing by default, so a listener that overrides only onError ignores every
         * other kind.
         */
        default void onEvent(Object exporter, int kind, Object payload) {
        }
    }
}
