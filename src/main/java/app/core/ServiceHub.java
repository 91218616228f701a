/*
 * A singleton that owns one HandlerRegistry for its whole life; getHandlers always returns that
 * same registry.
 */
package app.core;

/** The download service side shared in the app: the handlers of the running download tasks, by task id. */
public final class ServiceHub {
    public static final ServiceHub INSTANCE = new ServiceHub();

    private final HandlerRegistry handlers = new HandlerRegistry();

    private ServiceHub() {
    }

    public HandlerRegistry getHandlers() {
        return handlers;
    }
}
