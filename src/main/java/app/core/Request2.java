/*
 * Mutable holder whose dispatcher and priority are fixed at construction, while handle starts null
 * and cancelled starts false until callers set them.
 */
package app.core;

/** A session acquired ahead of playback for one format; handle is the session once registered, cancelled stops that. */
public final class Request2 {
    public final Dispatcher2 dispatcher;
    public final Object priority;
    public Object handle;
    public boolean cancelled;

    public Request2(Dispatcher2 dispatcher, Object priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
}
