/*
 * Deferred call that, on run, treats the connection's primary as a MediaSpec and its secondary as
 * a BaseListener, then dispatches the stored request with the stored delay.
 */
package app.core;

public final class DelayedDispatch2 implements Task6 {
    public final ComponentBuilder connection;
    public final GlFramebuffer request;
    public final long delayMillis;

    public DelayedDispatch2(ComponentBuilder connection, GlFramebuffer request, long delayMillis) {
        this.connection = connection;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        ComponentBuilder connectionValue = this.connection;
        ((BaseListener) connectionValue.secondary).dispatch((MediaSpec) connectionValue.primary, this.request, this.delayMillis);
    }
}
